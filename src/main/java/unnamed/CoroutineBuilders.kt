package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

object CoroutineBuilders {
    /** Runs the block in the given context and returns its value. */
    @JvmStatic
    fun withContext(context: CoroutineContext, block: BinaryCallable, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        kotlinx.coroutines.withContext(context) { Suspending.await { block.invoke(this, it) } }
    }

    /** Starts the block (a BinaryCallable or a SuspendFunction2) in a new coroutine of the scope. */
    @JvmStatic
    fun launch(scope: CoroutineScope, context: CoroutineContext?, start: CoroutineStart?, block: Any, mask: Int): Job =
        scope.launch(context ?: EmptyCoroutineContext, start ?: CoroutineStart.DEFAULT) {
            Suspending.await { cont ->
                @Suppress("UNCHECKED_CAST")
                if (block is BinaryCallable) block.invoke(this, cont)
                else (block as SuspendFunction2<Any?, Continuation<Any?>?, Any?>).invoke(this, cont)
            }
        }
}
