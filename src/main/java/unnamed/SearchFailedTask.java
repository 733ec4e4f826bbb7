/*
 * Sends the listener an empty list with "" as the next key. kind isn't consulted, so every
 * instance does the same.
 */
package unnamed;

import java.util.ArrayList;

/** A search that failed (its page did not come or did not parse): the listener gets an empty page, no next one. */
public final class SearchFailedTask implements Runnable {
    public final SearchResultBuilder builder;
    public final int kind;

    public SearchFailedTask(SearchResultBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public void run() {
        builder.listener.onResult("", new ArrayList());
    }
}
