/*
 * Request body that streams a file's bytes to the sink, with the length taken from the file size
 * and a fixed media type.
 */
package unnamed;

import java.io.File;
import java.io.FileInputStream;

import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import okhttp3.MediaType;
import okhttp3.RequestBody;
import okio.BufferedSink;
import okio.Okio;
import okio.Source;

public final class FileRequestBody extends RequestBody {
    public final MediaType contentType;
    public final File file;

    public FileRequestBody(MediaType contentType, File file) {
        this.contentType = contentType;
        this.file = file;
    }

    @Override
    public final long contentLength() {
        // Read from the file system on each call; a missing file reports 0, per File.length.
        return this.file.length();
    }

    @Override
    public final MediaType contentType() {
        return this.contentType;
    }

    @Override
    public final void writeTo(BufferedSink sink) {
        try {
            File file = this.file;
            Intrinsics.checkNotNullParameter(file, "<this>");
            // Opens a fresh stream on each write, so the body can be written more than once.
            Source source = Okio.source(new FileInputStream(file));
            try {
                sink.writeAll(source);
            } catch (Throwable th) {
                try {
                    throw th;
                } catch (Throwable th2) {
                    // On failure the source is closed with the original error kept as primary, and
                    // that error is then rethrown.
                    CloseableKt.closeFinally(source, th);
                    throw th2;
                }
            }
            source.close();
        } catch (Throwable undeclared) {
            // Checked I/O errors propagate unchanged even though writeTo declares none.
            throw sneakyThrow(undeclared);
        }
    }

    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
