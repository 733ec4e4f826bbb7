package unnamed;

public final class ThreadContextUtil {
    private ThreadContextUtil() {}

    /** Throws a LongParserException with the message when the condition fails. */
    public static void checkArgument(String message, boolean condition) throws LongParserException {
        if (!condition) {
            throw new LongParserException(message);
        }
    }
}
