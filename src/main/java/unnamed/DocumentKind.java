/*
 * Maps a document's documentType to the kind stored for it, each kind carrying its own column
 * number.
 */
package unnamed;

/** The document_type column of remote_documents. */
public enum DocumentKind {
    NO_DOCUMENT(1),
    FOUND_DOCUMENT(2),
    UNKNOWN_DOCUMENT(3),
    INVALID_DOCUMENT(4);

    public final int value;

    DocumentKind(int value) {
        this.value = value;
    }

    public static DocumentKind forDocument(MutableDocument document) {
        // Type 2 gives FOUND_DOCUMENT (value 2), 3 gives NO_DOCUMENT (value 1), 4 gives
        // UNKNOWN_DOCUMENT (value 3), and any other type INVALID_DOCUMENT.
        switch (document.documentType) {
            case 2: return FOUND_DOCUMENT;
            case 3: return NO_DOCUMENT;
            case 4: return UNKNOWN_DOCUMENT;
            default: return INVALID_DOCUMENT;
        }
    }
}
