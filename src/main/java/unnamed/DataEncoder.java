/*
 * Implementations receive the options that guide how the data is written.
 */
package unnamed;

import java.io.File;

/** Writes data to a file; false when it could not. */
public interface DataEncoder {
    boolean encode(Object data, File file, EncodeOptions options);
}
