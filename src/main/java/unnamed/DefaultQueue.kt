/*
 * The constructor is private, so instance is the only object, and it carries no state.
 */
package unnamed

/** The shared default queue a kind-4 TaggedHolder starts with. */
class DefaultQueue private constructor() {
    companion object {
        @JvmField val instance = DefaultQueue()
    }
}
