/*
 * Sending is started through flush, which takes no arguments and returns nothing.
 */
package unnamed;

/** Sends the queued local writes to the backend. */
public interface WritePipeline {
    void flush();
}
