package unnamed;

/** Static helpers: argument checks and key joining. */
public final class CoroutineBuilders {
    private CoroutineBuilders() {}

    /** Throws IllegalArgumentException naming the value when it is negative; returns it. */
    public static int checkNonnegative(int value, String name) {
        if (value < 0) {
            throw new IllegalArgumentException(name + " cannot be negative but was: " + value);
        }
        return value;
    }

    /** Joins a key path and a child key with a dot; an empty parent gives the child alone. */
    public static String join(String parent, String child) {
        return parent.isEmpty() ? child : parent + "." + child;
    }
}
