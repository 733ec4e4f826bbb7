package unnamed

/** trySend on a closed channel: cause is why it closed, null when closed normally. */
class ClosedResult(@JvmField val cause: Throwable?)
