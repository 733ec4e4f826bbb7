/*
 * Receives each scraped page's result keyed by its URL: either the row list or a failure.
 */
package unnamed;

import java.util.ArrayList;

/** Told on the main thread what a scraped page gave: its rows, or that it failed. */
public interface PageCallback {
    void onPageLoaded(ArrayList items, String url);

    void onPageFailed(String url);
}
