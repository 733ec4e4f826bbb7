/*
 * One callback taking a loaded list and the key string it came under.
 */
package unnamed;

import java.util.List;

/** Takes a loaded list, with the key (the address or the next page) it came under. */
public interface ResultsListener {
    void onResults(String key, List results);
}
