package unnamed;

/** Where the code hid its text: decodes nothing, each of these methods returns its argument unchanged. */
public final class Strings {
    public static String get(String s) {
        return s;
    }

    public static String value(String s) {
        return s;
    }

    public static String decode(String s) {
        return s;
    }

    public static String decipher(String s) {
        return s;
    }

    public static String lookup(String s) {
        return s;
    }

    public static String J(String s) {
        return s;
    }

    /** Throws NullPointerException at the first null among the first length elements. */
    public static Object[] checkElementsNotNull(int length, Object... array) {
        for (int i = 0; i < length; i++) {
            if (array[i] == null) {
                throw new NullPointerException("at index " + i);
            }
        }
        return array;
    }
}
