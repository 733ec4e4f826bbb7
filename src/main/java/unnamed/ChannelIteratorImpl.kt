package unnamed

import kotlinx.coroutines.channels.ChannelIterator

/** Iterates a ChannelImpl's elements until it closes. */
class ChannelIteratorImpl(owner: ChannelImpl) : ChannelIterator<Any?> by owner.channel.iterator()
