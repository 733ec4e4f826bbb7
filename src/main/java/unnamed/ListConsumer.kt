package unnamed

/** The receiver FlowUtils.deliverAll emits a list's items to. */
interface ListConsumer : ChannelSender
