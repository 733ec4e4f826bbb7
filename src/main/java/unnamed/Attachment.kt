package unnamed

/** A thing attached to an owner. */
class Attachment(@JvmField val value: Any?)
