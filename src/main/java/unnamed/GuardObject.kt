package unnamed

/** An object used only as a lock. */
class GuardObject(@JvmField val kind: Int)
