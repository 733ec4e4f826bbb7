package unnamed

/** A value held for a block that is called with it. */
class DataStoreValue(@JvmField val value: Any?)
