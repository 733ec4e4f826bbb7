package unnamed

/** What a data store read gives: a StoreState. */
abstract class Snapshot
