package unnamed;

/** Where the code hid its text: decodes nothing, each call returns its argument unchanged. */
public final class StringCipher {
    public static String decode(String s) {
        return s;
    }
}
