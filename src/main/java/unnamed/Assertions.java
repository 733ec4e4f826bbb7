package unnamed;

import androidx.media3.common.ParserException;

public final class Assertions {
    private Assertions() {}

    /** Throws a malformed-container ParserException with the message when the condition fails. */
    public static void checkArgument(String message, boolean condition) throws ParserException {
        if (!condition) {
            throw ParserException.createForMalformedContainer(message, null);
        }
    }
}
