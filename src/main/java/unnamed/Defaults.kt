package unnamed

/** The scope value of a WebMessageProtocol made from a context alone. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Defaults()

        /** The line-up's default labels (the teams' names), a map or its JSON; none until given. */
        @JvmField
        var defaultValues: Any? = null

        /** Forgets the default values given; a list screen calls it when it replaces its items. */
        @JvmStatic
        fun reset() {
            defaultValues = null
        }

        /** The picked item (as JSON) that the player screen hands to the section screen it opens. */
        @JvmField
        var payload: String? = null
    }
}
