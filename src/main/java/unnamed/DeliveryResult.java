/*
 * An exception that carries a message plus an int code that callers can branch on.
 */
package unnamed;

/** The error a listen ended with, and its code. */
public final class DeliveryResult extends Exception {
    public final int code;

    public DeliveryResult(String message, int code) {
        super(message);
        this.code = code;
    }
}
