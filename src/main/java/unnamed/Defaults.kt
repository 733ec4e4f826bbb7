/*
 * Holds the DEFAULT sentinel and one mutable global, defaultValues. Any code may set that global,
 * there is no locking around it, and reset clears it back to null.
 */
package unnamed

/** The scope value of a WebMessageProtocol made from a context alone. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Defaults()

        /** The picked item (as JSON) that the player screen hands on; the line-up reads its labels from it. */
        @JvmField
        var defaultValues: Any? = null

        /** Forgets the default values given; a list screen calls it when it replaces its items. */
        @JvmStatic
        fun reset() {
            defaultValues = null
        }
    }
}
