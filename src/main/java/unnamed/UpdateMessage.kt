package unnamed

import kotlin.coroutines.CoroutineContext

/** An update queued for a data store's write loop. */
class UpdateMessage(
    @JvmField val transform: BinaryCallable,
    @JvmField val ack: CompletableValue,
    @JvmField val lastState: Any?,
    @JvmField val callerContext: CoroutineContext,
)
