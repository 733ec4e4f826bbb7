/*
 * Two entry points: updateItems for the items read with a clear flag, onRefresh for a failure's
 * message.
 */
package unnamed;

import java.util.List;

/** Told the outcome of a list load: the items read, or the failure's message. */
public interface DownloadCallback {
    void updateItems(List items, boolean clear);

    void onRefresh(String message);
}
