/*
 * Wraps a ResourcePath as a document key, checking at construction that the path has an even
 * number of segments, collection then document id. Keys compare, hash and print by their path
 * alone, so two keys with equal paths are interchangeable in sets and maps.
 */
package unnamed;

/** The key of a document: a path with an even number of segments. */
public final class DocumentKey implements Comparable<DocumentKey> {
    public final ResourcePath path;

    public DocumentKey(ResourcePath path) {
        // An odd count, such as "rooms/a/messages", fails the assertion, since such a path names a
        // collection.
        AssertUtil.hardAssert(path.segments.size() % 2 == 0, "Not a document key path: " + path);
        this.path = path;
    }

    /** No keys, in key order. */
    public static final SortedEntrySet EMPTY = new SortedEntrySet(java.util.Comparator.naturalOrder(), java.util.Collections.emptyList());

    /** The key that sorts before every other: the empty path. */
    public static DocumentKey minimum() {
        // The empty path has zero segments, which passes the even-count check.
        return new DocumentKey(ResourcePath.EMPTY);
    }

    public static DocumentKey fromPathString(String path) {
        return new DocumentKey(ResourcePath.fromString(path));
    }

    public ResourcePath collectionPath() {
        // Drops the last segment: key "rooms/a" gives collection "rooms".
        return path.popLast();
    }

    @Override
    public int compareTo(DocumentKey other) {
        return path.compareTo(other.path);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof DocumentKey && path.equals(((DocumentKey) o).path);
    }

    @Override
    public int hashCode() {
        return path.hashCode();
    }

    @Override
    public String toString() {
        return path.toString();
    }
}
