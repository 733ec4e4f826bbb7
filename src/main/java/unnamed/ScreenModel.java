/*
 * Holds a Handler, null until assigned, for posting work to its looper's thread.
 */
package unnamed;

import android.os.Handler;

/** A view's model: its tasks run on the queue's thread. */
public final class ScreenModel {
    public Handler queue;
}
