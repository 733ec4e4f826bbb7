package unnamed

/** The data was read: value holds it. */
class DataState(@JvmField val value: Any?) : StoreState()
