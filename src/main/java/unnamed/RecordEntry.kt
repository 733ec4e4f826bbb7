package unnamed

/** A stored record and when it was last updated. */
class RecordEntry(@JvmField var updatedAt: Long?)
