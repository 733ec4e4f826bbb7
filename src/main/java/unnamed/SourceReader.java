/*
 * read opens the source on a new thread, reads all of it as UTF-8 and hands the text to
 * SourceFetcher.deliver with clear set to true. Any failure to open or read becomes an empty body,
 * which deliver reports through onRefresh.
 */
package unnamed;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** Reads a JSON list from a source of any URL scheme Java opens (a file, say) on a worker thread. */
public final class SourceReader {
    public final DownloadCallback callback;

    public SourceReader(DownloadCallback callback) {
        this.callback = callback;
    }

    public void read(int mode, String source) {
        new Thread(() -> {
            String body;
            // try-with-resources closes the stream even when reading fails.
            try (InputStream in = new URL(source).openStream()) {
                body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            } catch (Exception e) {
                body = "";
            }
            SourceFetcher.deliver(body, callback, true, AppUtils.mainHandler);
        }).start();
    }
}
