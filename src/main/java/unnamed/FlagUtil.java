package unnamed;

/** Compares a stored kind number with the one asked for. */
public final class FlagUtil {
    public static boolean matches(int value, int expected) {
        return value == expected;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
