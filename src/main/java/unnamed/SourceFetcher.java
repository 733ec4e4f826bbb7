/*
 * fetch runs the request on a new thread and passes the body to deliver. deliver always moves to
 * the given handler before it calls back. A null, empty or blank body becomes onRefresh with an
 * empty string. Any other body is trimmed, turned into a list and passed to updateItems with the
 * clear flag unchanged.
 */
package unnamed;

import android.os.Handler;

import androidx.fragment.app.FragmentActivity;

/** Loads a JSON list (section tabs or channels) from a URL on a worker thread; the outcome goes to the callback on the main thread. */
public final class SourceFetcher {
    public final FragmentActivity activity;

    public SourceFetcher(FragmentActivity activity) {
        this.activity = activity;
    }

    public void fetch(String url, DownloadCallback callback, boolean clear) {
        new Thread(() -> deliver(PageFetch.create(url, null).execute(), callback, clear, AppUtils.mainHandler)).start();
    }

    /** The list in the text to the callback, or the failure when there is no text. */
    public static void deliver(String body, DownloadCallback callback, boolean clear, Handler handler) {
        handler.post(() -> {
            if (body == null || body.trim().isEmpty()) {
                callback.onRefresh("");
            } else {
                callback.updateItems(AppUtils.toList(body.trim()), clear);
            }
        });
    }
}
