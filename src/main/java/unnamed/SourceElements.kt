/*
 * NONE is a fresh Any, equal only to itself, so every check against it is an identity check.
 */
package unnamed

object SourceElements {
    /** No source element. */
    @JvmField
    val NONE = Any()
}
