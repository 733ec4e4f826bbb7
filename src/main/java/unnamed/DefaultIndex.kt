/*
 * The private constructor leaves instance as the only object of this class.
 */
package unnamed

/** The shared default index a kind-4 TaggedHolder starts with. */
class DefaultIndex private constructor() {
    companion object {
        @JvmField val instance = DefaultIndex()
    }
}
