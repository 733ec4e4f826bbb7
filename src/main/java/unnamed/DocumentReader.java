/*
 * Declares a batch read of cached documents, returning them in a map by key.
 */
package unnamed;

import java.util.HashMap;

/** Reads cached documents by key; a key with nothing stored gives an invalid document. */
public interface DocumentReader {
    HashMap<DocumentKey, MutableDocument> getDocuments(Iterable<DocumentKey> keys);
}
