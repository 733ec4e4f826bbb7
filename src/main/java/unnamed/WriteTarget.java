/*
 * Wraps an output stream in a ValueStream, through which write operations push encoded byte
 * arrays. Any I/O failure comes out as UncheckedIOException.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;

/** Where write operations go: a stream of encoded values. */
public final class WriteTarget {
    public final ValueStream stream;

    public WriteTarget(OutputStream out) {
        this.stream = new ValueStream(out);
    }

    /** Writes encoded values to an output stream. */
    public static final class ValueStream {
        private final OutputStream out;

        public ValueStream(OutputStream out) {
            this.out = out;
        }

        public void writeValue(byte[] value) {
            try {
                // Bytes are written exactly as given, with no length prefix or separator between
                // values, so a reader must know where each one ends.
                out.write(value);
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }

        public void flush() {
            try {
                // Flush failures are rethrown unchecked too, so callers need no throws clause.
                out.flush();
            } catch (IOException e) {
                throw new UncheckedIOException(e);
            }
        }
    }
}
