/*
 * Bundles four values fixed at construction. The nested Environment pairs the configuration with
 * the error log, and ModuleSettings pairs the module list with the development flag.
 */
package unnamed

/** The server host: its configuration and log, its declared modules and what they start in. */
class ApplicationHost(
    @JvmField val environment: Environment,
    @JvmField val moduleSettings: ModuleSettings,
    @JvmField val application: ServerApplication,
    @JvmField val classLoader: ClassLoader,
) {
    class Environment(@JvmField val config: CompositeHelper, @JvmField val log: AppLogger)

    /** The modules declared in code (each a BinaryCallable taking the application). */
    class ModuleSettings(@JvmField val modules: List<Any?>, @JvmField val developmentMode: Boolean)
}
