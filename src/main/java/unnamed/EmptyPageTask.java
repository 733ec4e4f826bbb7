/*
 * Reports an empty result for a URL when run. Each run makes a new list, so the callback may add
 * to it.
 */
package unnamed;

import java.util.ArrayList;

/** Tells a scrape's callback that the page held no list: no rows. */
public final class EmptyPageTask implements Runnable {
    public final PageCallback callback;
    public final String url;

    public EmptyPageTask(PageCallback callback, String url) {
        this.callback = callback;
        this.url = url;
    }

    @Override
    public void run() {
        callback.onPageLoaded(new ArrayList(), url);
    }
}
