/*
 * A first pipeline stage that matches documents whose parent collection path equals its own path
 * string.
 */
package unnamed;

/** A pipeline's first stage: the documents directly in one collection. */
public final class CollectionSource implements DocumentFilter {
    public final String path;

    public CollectionSource(String path) {
        this.path = path;
    }

    @Override
    public boolean matches(MutableDocument document) {
        // The string is parsed again on every call.
        return document.key.collectionPath().equals(ResourcePath.fromString(path));
    }
}
