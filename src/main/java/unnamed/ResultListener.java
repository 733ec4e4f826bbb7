/*
 * One callback taking a page of results and a key string.
 */
package unnamed;

import java.util.List;

/** Told of a loaded page of items, with the key (address) of the page after it. */
public interface ResultListener {
    void onResult(String key, List results);
}
