/*
 * Pairs a document as it looks with pending local writes applied with the mask of fields those
 * writes touched, both fixed at construction.
 */
package unnamed;

/** A document in its local view, with the fields local writes changed (null: all of them). */
public final class OverlayedDoc {
    public final MutableDocument document;
    public final FieldMaskSet mutatedFields;

    public OverlayedDoc(MutableDocument document, FieldMaskSet mutatedFields) {
        this.document = document;
        this.mutatedFields = mutatedFields;
    }
}
