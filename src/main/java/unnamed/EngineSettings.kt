/*
 * Volatile, so a write on one thread is seen by readers on others.
 */
package unnamed

/** The P2P engine's switch: disabled until the engine says otherwise. */
class EngineSettings(@Volatile @JvmField var disabled: Boolean = true) {
    fun isDisabled(): Boolean = disabled
}
