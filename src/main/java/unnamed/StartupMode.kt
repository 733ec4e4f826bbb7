/*
 * Names the two ways a startup can run: concurrently or sequentially.
 */
package unnamed

enum class StartupMode { CONCURRENT, SEQUENTIAL }
