/*
 * Wraps the helper's flow so that collection stops at the first FinalState, which is itself not
 * emitted.
 */
package unnamed

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.takeWhile

/** The states of a store until it is closed, with the transform that maps them to data. */
class FlowPair(@JvmField val mask: Int, helper: CompositeHelper, @JvmField val transform: StateTransform) {
    /**
     * helper.flow must already be set when this object is constructed, or the !! throws.
     */
    @JvmField val flow: Flow<Any?> = helper.flow!!.takeWhile { it !is FinalState }
}
