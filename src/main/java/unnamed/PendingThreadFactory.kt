/*
 * Creates unstarted threads whose name ends in the new thread's own id, for example
 * OS_PENDING_EXECUTOR_42.
 */
package unnamed

import java.util.concurrent.ThreadFactory

/** Names each thread OS_PENDING_EXECUTOR_ and its id. */
class PendingThreadFactory(@JvmField val kind: Int) : ThreadFactory {
    override fun newThread(runnable: Runnable): Thread = Thread(runnable).also { it.name = "OS_PENDING_EXECUTOR_" + it.id }
}
