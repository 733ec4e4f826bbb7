/*
 * Bridges both ways between functions that take a continuation argument and Kotlin suspend code;
 * call starts its block in the caller's frame, with no dispatcher hop.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

/** Joins the blocks that take their continuation as an argument to Kotlin suspend functions. */
object Suspending {
    /** Runs a suspend block for a caller passing its continuation: its value, or COROUTINE_SUSPENDED. */
    @JvmStatic
    fun call(cont: Continuation<Any?>, block: suspend () -> Any?): Any? = block.startCoroutineUninterceptedOrReturn(cont)

    /** Calls a block that takes its continuation last, from a suspend function. */
    suspend fun await(call: (Continuation<Any?>) -> Any?): Any? {
        // The intercepted continuation is passed on, so a call that suspends resumes through the
        // coroutine's dispatcher, while a direct result returns without suspending.
        val value = suspendCoroutineUninterceptedOrReturn<Any?> { call(it.intercepted()) }
        ResultKt.throwOnFailure(value)
        return value
    }
}
