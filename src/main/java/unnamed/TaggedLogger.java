/*
 * Holds only the tag it was made with and has no methods of its own.
 */
package unnamed;

/** A logger writing under its tag. */
public final class TaggedLogger {
    public final String tag;

    public TaggedLogger(String tag) {
        this.tag = tag;
    }
}
