/*
 * Mutable progress record: contentLength starts at -1, meaning unknown, and handler stays null
 * until assigned.
 */
package unnamed;

import android.os.Handler;

import androidx.media3.exoplayer.offline.DownloadProgress;

/**
 * A download's progress: bytes and percent so far, the content length last told, and the handler that
 * hears of a new content length (message 10, the length's high and low halves, this tracker).
 */
public final class ProgressTracker {
    public final DownloadProgress progress = new DownloadProgress();
    public long contentLength = -1;
    public Handler handler;
}
