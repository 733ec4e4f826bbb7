/*
 * Runs the host's module start-up as one suspend step.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Starts the host's modules (the block run under the startup timeout). */
class TimeoutTask(@JvmField val host: ApplicationHost, completion: Continuation<Any?>?, @JvmField val index: Int) : BinaryCallable {
    override fun invoke(p1: Any?, p2: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val cont = p2 as Continuation<Any?>
        // p1 is ignored and p2 must be a continuation. A kind-6 lambda is built with the host's
        // application and class loader, and its first step runs at once.
        return MultiCaseSuspendLambda(host, host.application, host.classLoader, cont, 6).invokeSuspend(Unit)
    }
}
