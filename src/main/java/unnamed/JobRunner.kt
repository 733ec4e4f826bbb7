package unnamed

/** The runner that a kind-4 TaggedHolder is made for (the holder keeps it and reads nothing from it). */
open class JobRunner
