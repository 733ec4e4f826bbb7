/*
 * Holds the key as Object, fixed once; only active can change, and it starts false until set.
 */
package unnamed;

/** A limbo document's resolution: its key, and whether the backend has sent the document. */
public final class LimboResolution {
    public final Object value;
    public boolean active;

    public LimboResolution(DocumentKey value) {
        this.value = value;
    }
}
