package unnamed;

import android.os.Handler;

/** TaggedHolder's background loader (kind 1): the list at the URL goes to the holder's callback on its handler. */
public final class BackgroundTask implements Runnable {
    public final TaggedHolder holder;
    public final String url;
    public final boolean clear;
    public final int kind;

    public BackgroundTask(TaggedHolder holder, String url, boolean clear, int kind) {
        this.holder = holder;
        this.url = url;
        this.clear = clear;
        this.kind = kind;
    }

    @Override
    public void run() {
        SourceFetcher.deliver(PageFetch.create(url, null).execute(), (DownloadCallback) holder.store, clear,
                (Handler) holder.extra);
    }
}
