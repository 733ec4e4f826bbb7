/*
 * Holds one ResponseHolder, fixed at construction, to read a response's state from.
 */
package unnamed;

/** The state of a response, read from its holder. */
public final class ResponseState {
    public final ResponseHolder holder;

    public ResponseState(ResponseHolder holder) {
        this.holder = holder;
    }
}
