/*
 * Runs record work one block at a time through a coroutine mutex held by Access.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/** A record store whose access runs one block at a time. */
class RecordStore {
    @JvmField val access = Access()

    class Access {
        private val lock = Mutex()

        // withLock suspends while another block runs and unlocks even if run throws; the mutex is
        // not reentrant.
        fun execute(block: GuardedBlock, cont: Continuation<Any?>): Any? = Suspending.call(cont) { lock.withLock { block.run() } }
    }
}
