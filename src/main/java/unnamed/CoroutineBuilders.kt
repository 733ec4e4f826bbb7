/*
 * Static coroutine helpers for blocks that take their continuation explicitly. They are bridged
 * through Suspending.call and Suspending.await into withContext and launch; a null launch context
 * or start falls back to EmptyCoroutineContext and DEFAULT. Also checks arguments and joins keys:
 * join("a", "b") gives "a.b", while join("", "b") gives "b".
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/** Coroutine builders for the blocks that take their continuation as an argument; argument checks and key joining. */
object CoroutineBuilders {
    /** Throws IllegalArgumentException naming the value when it is negative; returns it. */
    @JvmStatic
    fun checkNonnegative(value: Int, name: String): Int {
        // Zero passes; -1 throws with a message such as "count cannot be negative but was: -1".
        if (value < 0) {
            throw IllegalArgumentException("$name cannot be negative but was: $value")
        }
        return value
    }

    /** Joins a key path and a child key with a dot; an empty parent gives the child alone. */
    @JvmStatic
    fun join(parent: String, child: String): String = if (parent.isEmpty()) child else "$parent.$child"

    /** Runs the block in the given context and returns its value. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: BinaryCallable, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        // The block receives the withContext scope as its first argument, not the caller's scope.
        kotlinx.coroutines.withContext(context) { Suspending.await { block.invoke(this, it) } }
    }

    /** Starts the block (a BinaryCallable or a SuspendFunction2) in a new coroutine of the scope. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            // A BinaryCallable is called directly. Anything else is cast to SuspendFunction2, so
            // another type fails with ClassCastException inside the launched coroutine.
            Suspending.await { cont ->
                @Suppress("UNCHECKED_CAST")
                if (block is BinaryCallable) block.invoke(this, cont)
                else (block as SuspendFunction2<Any?, Continuation<Any?>?, Any?>).invoke(this, cont)
            }
        }
}
