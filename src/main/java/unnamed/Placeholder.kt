/*
 * A singleton with a private constructor, reached only through INSTANCE.
 */
package unnamed

/** The owner of a MultiTypeHolder made from a kind alone. */
class Placeholder private constructor() {
    companion object {
        @JvmField
        val INSTANCE = Placeholder()
    }
}
