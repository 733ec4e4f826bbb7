package unnamed

import java.io.InputStream

/** The source end a write loop reads from. */
class ChannelEndpoint(@JvmField val input: InputStream)
