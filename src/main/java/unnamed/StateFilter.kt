/*
 * Decides which store states a collector passes on.
 */
package unnamed

/** Skips the state already delivered and a state not yet read. */
class StateFilter(@JvmField val current: Any?, completion: Any?, @JvmField val index: Int) {
    /**
     * The comparison is by identity, so an equal but distinct state object still passes.
     */
    fun skip(state: Any?): Boolean = state === current || state is UninitializedState
}
