package unnamed

/** The store is closed. */
class FinalState(@JvmField val cause: Throwable?) : StoreState()
