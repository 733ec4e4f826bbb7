package unnamed;

public final class StringUtil2 {
    private StringUtil2() {}

    /** first followed by second. */
    public static String concat(String first, String second) {
        return first.concat(second);
    }
}
