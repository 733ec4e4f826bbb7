package unnamed

/** Sending to a channel that was closed normally. */
class ChannelClosedException(message: String, mask: Int) : IllegalStateException(message)
