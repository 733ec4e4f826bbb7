/*
 * Wraps the database failure as an IOException, so callers can handle it together with other I/O
 * errors.
 */
package unnamed;

import java.io.IOException;

/** A database error met while reading or writing a cache index. */
public final class PersistenceException extends IOException {
    public PersistenceException(Throwable cause, int code) {
        super(cause);
    }
}
