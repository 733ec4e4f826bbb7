/*
 * Drains the store's reference queue, handing each cleared CacheReference to onEntryCleared, and
 * runs until its thread is interrupted.
 */
package unnamed;

import java.lang.ref.ReferenceQueue;

/** Waits for cleared resource references and hands each to the store, until interrupted. */
public final class CleanupTask implements Runnable {
    public final SqliteCacheStore store;
    public final int kind;

    public CleanupTask(SqliteCacheStore store, int kind) {
        this.store = store;
        this.kind = kind;
    }

    @Override
    public void run() {
        ReferenceQueue<?> queue = (ReferenceQueue<?>) store.third;
        while (true) {
            try {
                store.onEntryCleared((CacheReference) queue.remove());
            } catch (InterruptedException e) {
                // Restores the interrupt flag that remove cleared, so the thread's owner still
                // sees it.
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}
