/*
 * Every state carries an int version, set once by its constructor.
 */
package unnamed;

/** The state of a DataStore read: data or a failure. */
public abstract class LoadResult {
    public final int version;

    public LoadResult(int version) {
        this.version = version;
    }
}
