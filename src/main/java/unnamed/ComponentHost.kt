package unnamed

/** The owner of a kind-1 TaggedHolder's component maps (the holder keeps it and reads nothing from it). */
open class ComponentHost
