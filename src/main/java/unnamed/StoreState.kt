package unnamed

/** The state of a data store's cached data. */
abstract class StoreState : Snapshot()
