/*
 * Wraps a CompletableDeferred that callers can test, complete once and suspend on. complete
 * returns false when a value is already set.
 */
package unnamed

import kotlinx.coroutines.CompletableDeferred

/** A result completed once and awaited by any number of callers. */
class CompletableResult(@JvmField val deferred: CompletableDeferred<*> = CompletableDeferred<Any?>()) {
    fun isCompleted(): Boolean = deferred.isCompleted

    @Suppress("UNCHECKED_CAST")
    fun complete(value: Any?): Boolean = (deferred as CompletableDeferred<Any?>).complete(value)

    suspend fun await(): Any? = deferred.await()
}
