/*
 * A shared marker value that callers return through INSTANCE in place of a real result.
 */
package unnamed;

/** The result of a task that gives nothing back. */
public final class VoidResult {
    public static final VoidResult INSTANCE = new VoidResult();
}
