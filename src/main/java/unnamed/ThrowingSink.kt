/*
 * Every emit throws the stored error, so the first value sent here fails.
 */
package unnamed

import kotlin.coroutines.Continuation

/** A sink that fails with its error instead of taking values. */
class ThrowingSink(@JvmField val error: Throwable) : FlowSink {
    override fun emit(value: Any?, cont: Continuation<Any?>): Any? = throw error
}
