/*
 * A base continuation that runs invokeSuspend and passes each result up its chain of completions.
 * resumeWith loops instead of recursing: each ContinuationImpl completion runs in turn with the
 * value or failure of the step before it. The loop stops when a step returns COROUTINE_SUSPENDED
 * or when a completion of another type receives a real Result. Both context and the caller frame
 * are taken from completion.
 */
package unnamed


import kotlin.Result
import java.io.Serializable
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

/**
 * Base of the compiled continuations and suspend lambdas (state machines that re-enter their
 * invokeSuspend on every resume). invokeSuspend gets the value resumed with, or the failure object
 * of ResultKt.createFailure. A result is resumed up the chain of completions until a step suspends
 * or a completion that is not a ContinuationImpl gets it. Suspend lambdas give their arity (the
 * number of parameters, the continuation included).
 */
abstract class ContinuationImpl(
    @JvmField val arity: Int,
    @JvmField val completion: Continuation<Any?>?
) : Continuation<Any?>, CoroutineStackFrame, Serializable {

    /**
     * Continuations that are not lambdas pass -1 as their arity.
     */
    constructor(completion: Continuation<Any?>?) : this(-1, completion)

    abstract fun invokeSuspend(result: Any?): Any?

    open fun create(value: Any?, completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Any?;Continuation) has not been overridden")

    open fun create(completion: Continuation<Any?>?): Continuation<Any?> =
        throw UnsupportedOperationException("create(Continuation) has not been overridden")

    override val context: CoroutineContext
        get() = completion?.context ?: EmptyCoroutineContext

    override fun getCallerFrame(): CoroutineStackFrame? = completion as? CoroutineStackFrame

    final override fun resumeWith(result: Result<Any?>) {
        var current = this
        var value: Any? = result.getOrNull()
        var failure: Throwable? = result.exceptionOrNull()
        // Walking the chain in a loop keeps the stack flat however many finished frames are
        // unrolled.
        while (true) {
            val next = current.completion ?: throw IllegalStateException("Trying to resume continuation without completion")
            try {
                // A failure is wrapped with ResultKt.createFailure, so invokeSuspend gets it as a
                // value to test rather than as a thrown exception.
                val outcome = current.invokeSuspend(if (failure != null) ResultKt.createFailure(failure) else value)
                if (outcome === COROUTINE_SUSPENDED) {
                    return
                }
                value = outcome
                failure = null
            } catch (e: Throwable) {
                value = null
                failure = e
            }
            if (next is ContinuationImpl) {
                current = next
            } else {
                // Only a completion that is not a ContinuationImpl receives a real Result, and
                // this ends the walk.
                next.resumeWith(if (failure != null) Result.failure(failure) else Result.success(value))
                return
            }
        }
    }

    override fun toString(): String = "Continuation at " + javaClass.name
}
