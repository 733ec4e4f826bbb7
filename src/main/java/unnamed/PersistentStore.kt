/*
 * Keeps a data store's state in memory and sends every update, as a message, to one write actor
 * whose handler applies it to the latest data. Both reads and updates make sure the init has run,
 * through readState. Each message carries its transform, the caller's coroutine context and an
 * ack, which completes with the new data or with the error.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/**
 * A data store held in memory: reads go through MultiCaseSuspendLambda case 4, updates through
 * case 5 and the write loop (SuspendStateMachine case 13, whose action, case 16, hands each
 * message to UpdateHandler). The first read runs the init once (SegmentHandler.runIfNeeded): it
 * loads initialData and applies initTasks, BinaryCallables taking the data and returning it.
 */
class PersistentStore(@JvmField val scope: CoroutineScope, @JvmField val initialData: Any?, initTasks: List<Any?> = emptyList()) {
    @JvmField val cache = StoreCache()
    @JvmField val writeActor = SimpleActor(scope, SuspendStateMachine(UpdateHandler(this), null, 16))
    @JvmField val initializer = SegmentHandler().also {
        it.host = StateHolder(this)
        it.executor = initTasks
        it.pendingTasks = kotlinx.coroutines.sync.Mutex()
        it.counter = CompletableResult()
    }

    /** The data, then each later change of it. */
    fun getData(): Flow<Any?> = flow {
        val sink = FlowSink.of(this)
        Suspending.await { MultiCaseSuspendLambda(this@PersistentStore, it).invoke(sink, it) }
    }

    /** Queues the transform (a ContinuationImpl and BinaryCallable) and returns the new data. */
    fun updateData(transform: BinaryCallable, cont: Continuation<Any?>): Any? =
        MultiCaseSuspendLambda(this, transform, cont).invoke(scope, cont)

    /** The current state, after the init has run once. */
    suspend fun readState(): StoreState {
        // Only an uninitialized cache triggers the init; any other state is returned without
        // running it again.
        if (cache.currentState() is UninitializedState) initializer.runIfNeeded()
        return cache.currentState()
    }

    /** Applies an UpdateMessage: runs its transform on the current data and keeps the result. */
    class UpdateHandler(private val store: PersistentStore) : ChannelSender {
        override fun emit(value: Any?, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
            val message = value as UpdateMessage
            try {
                val state = store.readState()
                // A failed read fails the update with that read's error, which the catch below
                // hands to the ack.
                if (state is ReadErrorState) throw state.error
                val current = (state as DataState).value
                // The transform runs in the caller's coroutine context, not in the actor's.
                val updated = withContext(message.callerContext) { Suspending.await { message.transform.invoke(current, it) } }
                // Compared with equals, so a transform that returns equal data writes nothing to
                // the cache, yet the ack still receives the result.
                if (updated != current) store.cache.update(DataState(updated))
                message.ack.complete(updated)
            } catch (e: Throwable) {
                // Any failure, including one from the transform, goes to the waiting caller, so
                // emit itself returns normally.
                message.ack.completeExceptionally(e)
            }
            Unit
        }
    }
}
