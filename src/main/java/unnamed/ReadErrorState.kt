package unnamed

/** The read failed with error. */
class ReadErrorState(@JvmField val error: Throwable) : StoreState()
