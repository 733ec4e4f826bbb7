package unnamed;

/** Checks an argument the image loader needs. */
public final class ThreadContextUtil {
    public static <T> T checkNotNull(T value, String message) {
        if (value == null) {
            throw new NullPointerException(message);
        }
        return value;
    }
}
