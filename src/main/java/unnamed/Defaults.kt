package unnamed

/** The scope value of a WebMessageProtocol made from a context alone. */
class Defaults private constructor() {
    companion object {
        @JvmField
        val DEFAULT = Defaults()
    }
}
