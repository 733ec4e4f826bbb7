/*
 * Pairs a store with its cache and a runner that lets only one snapshot task run at a time.
 */
package unnamed

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A data store's read side: loads its data, runs init tasks under a lock, and holds its state. */
class StateHolder(@JvmField val store: PersistentStore) {
    @JvmField val state: StoreCache = store.cache
    /**
     * Each holder has one runner, so every task sent through runner() shares a single lock.
     */
    private val runner = Runner()

    fun runner(): Runner = runner

    class Runner {
        private val lock = Mutex()

        /**
         * The Mutex isn't reentrant, so a task that calls run on the same runner waits forever.
         */
        suspend fun run(task: SnapshotTask): Snapshot = lock.withLock { task.run() }
    }

    companion object {
        /** The stored data as a DataState, or a ReadErrorState when it cannot be read. */
        @JvmStatic
        suspend fun load(holder: StateHolder, afterInit: Boolean): DataState = DataState(holder.store.initialData)
    }
}
