/*
 * The class holds state only. remainingMessages starts at zero, and messageQueue is created with
 * Channel.UNLIMITED capacity. Both are typed Any?, so users must cast them back to ValueHolder and
 * MessageQueue.
 */
package unnamed

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineScope

/**
 * A write loop: messages queue in messageQueue, remainingMessages counts those not yet handled,
 * and action (a SuspendStateMachine) handles each one in the loop run on scope.
 */
class SimpleActor(@JvmField val scope: CoroutineScope, @JvmField val action: Any?) {
    @JvmField val remainingMessages: Any? = ValueHolder(AtomicInteger(0))
    @JvmField val messageQueue: Any? = MessageQueue(kotlinx.coroutines.channels.Channel.UNLIMITED)
}
