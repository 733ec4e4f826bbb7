package unnamed

/** An item an ItemSource yields. */
class SourceItem(@JvmField val value: Any?)
