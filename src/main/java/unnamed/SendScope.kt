package unnamed

/** The scope a ScopeWriter writes into: the channel it fills. */
class SendScope(@JvmField val channel: ByteWriteChannel)
