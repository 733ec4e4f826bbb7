/*
 * A checked exception that keeps the original error as its cause, along with an int type code.
 */
package unnamed;

/** An exception wrapping another one, with a number telling what kind of failure it was. */
public class WrappedException extends Exception {
    public final int type;

    public WrappedException(Exception error, int type) {
        super(error);
        this.type = type;
    }
}
