package unnamed

/** A writer's scope: the channel it writes. */
class WriterScope(@JvmField val channel: ByteWriteChannel)
