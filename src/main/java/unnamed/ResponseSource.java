/*
 * Holds one ResponseHolder, fixed at construction.
 */
package unnamed;

/** An HTTP call's side that holds the response. */
public final class ResponseSource {
    public final ResponseHolder holder;

    public ResponseSource(ResponseHolder holder) {
        this.holder = holder;
    }
}
