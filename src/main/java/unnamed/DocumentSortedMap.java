package unnamed;

import java.util.TreeMap;

/** An unchanging map of documents by key; insert gives a new map. */
public final class DocumentSortedMap {
    public final TreeMap<DocumentKey, MutableDocument> entries;

    public DocumentSortedMap(TreeMap<DocumentKey, MutableDocument> entries) {
        this.entries = entries;
    }

    public DocumentSortedMap insert(DocumentKey key, MutableDocument document) {
        TreeMap<DocumentKey, MutableDocument> copy = new TreeMap<>(entries);
        copy.put(key, document);
        return new DocumentSortedMap(copy);
    }

    public MutableDocument get(DocumentKey key) {
        return entries.get(key);
    }
}
