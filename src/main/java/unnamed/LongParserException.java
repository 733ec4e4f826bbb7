/*
 * It extends IOException, so code that catches I/O failures also catches it.
 */
package unnamed;

import java.io.IOException;

/** Malformed media data met by ChunkIterator's second mode. */
public class LongParserException extends IOException {
    public LongParserException(String message) {
        super(message);
    }
}
