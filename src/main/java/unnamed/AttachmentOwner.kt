package unnamed

/** Holds the listener told of the first attachment. */
class AttachmentOwner(@JvmField val listener: Listener) {
    fun interface Listener {
        fun onAttached(attachment: Attachment)
    }
}
