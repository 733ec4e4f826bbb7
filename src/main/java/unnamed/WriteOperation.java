/*
 * A single method through which an operation writes itself to a WriteTarget.
 */
package unnamed;

/** One write to a target. */
public interface WriteOperation {
    void write(WriteTarget target);
}
