/*
 * Offers one static pass-through decode, with no state and nothing to set up.
 */
package unnamed;

/** Where the code hid its text: decodes nothing, each call returns its argument unchanged. */
public final class StringDecoder {
    public static String decode(String s) {
        return s;
    }
}
