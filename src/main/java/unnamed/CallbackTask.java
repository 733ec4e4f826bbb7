package unnamed;

import java.util.ArrayList;

/** Hands a scrape's outcome to its callback: kind 16 the rows, kind 15 the failure. */
public final class CallbackTask implements Runnable {
    public final PageCallback callback;
    public final Object value;
    public final String url;
    public final int kind;

    public CallbackTask(PageCallback callback, Object value, String url, int kind) {
        this.callback = callback;
        this.value = value;
        this.url = url;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (kind == 16) {
            callback.onPageLoaded((ArrayList) value, url);
        } else {
            callback.onPageFailed(url);
        }
    }
}
