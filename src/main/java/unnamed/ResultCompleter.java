/*
 * Two completion entry points: one takes the value, the other the thrown error.
 */
package unnamed;

/** Receives the outcome of a deferred call: its value or the exception it threw. */
public interface ResultCompleter {
    void set(Object value);

    void setException(Throwable error);
}
