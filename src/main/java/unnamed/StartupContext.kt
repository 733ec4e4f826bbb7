/*
 * Carries the startup settings, whose only entry is a timeout in milliseconds.
 */
package unnamed

/** Server startup configuration. */
class StartupContext(@JvmField val settings: Settings) {
    class Settings(@JvmField val timeoutMillis: Long)
}
