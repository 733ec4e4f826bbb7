/*
 * Unwraps a store state and hands a read error's exception to the caller.
 */
package unnamed

/** Maps a store state to its data; a read error throws. */
class StateTransform(@JvmField val index: Int, completion: Any?) {
    /**
     * Any other state, including an uninitialized one, throws IllegalStateException.
     */
    fun apply(state: Any?): Any? = when (state) {
        is DataState -> state.value
        is ReadErrorState -> throw state.error
        else -> throw IllegalStateException("This is a bug in DataStore.")
    }
}
