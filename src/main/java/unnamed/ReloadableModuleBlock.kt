package unnamed

/** A module found again by its name, so that a development reload can load it anew. */
class ReloadableModuleBlock(host: ApplicationHost, name: String, @JvmField val module: BinaryCallable, completion: Any?) :
    ConfiguredModuleBlock(host, name, completion)
