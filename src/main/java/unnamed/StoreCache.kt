/*
 * Holds a store's current state in a state flow.
 */
package unnamed

import kotlinx.coroutines.flow.MutableStateFlow

/** A data store's in-memory state. */
class StoreCache {
    @JvmField val stateFlow = StateStream(MutableStateFlow(UninitializedState))

    /**
     * Because of this cast, every snapshot given to update must be a StoreState, or this throws
     * ClassCastException.
     */
    fun currentState(): StoreState = stateFlow.flow.value as StoreState

    fun update(snapshot: Snapshot) {
        stateFlow.flow.value = snapshot
    }
}
