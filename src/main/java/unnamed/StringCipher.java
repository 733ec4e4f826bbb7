/*
 * Pairs a pass-through decode with a holder for a Client, which runs a CallSpec with the caller's
 * continuation.
 */
package unnamed;

/** Where the code hid its text: decodes nothing, each call returns its argument unchanged. */
public final class StringCipher {
    public static String decode(String s) {
        return s;
    }

    /** As an engine's holder: the client its calls go through. */
    public final Client client;

    public StringCipher(Client client) {
        this.client = client;
    }

    /** Executes a call: its result, or COROUTINE_SUSPENDED. */
    public interface Client {
        Object execute(CallSpec spec, kotlin.coroutines.Continuation<Object> cont);
    }
}
