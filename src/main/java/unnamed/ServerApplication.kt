/*
 * installed is a synchronized list, so adds from several threads don't interleave.
 */
package unnamed

/** The application the server modules are installed into: each module records its name here. */
class ServerApplication {
    @JvmField val installed: MutableList<String> = java.util.Collections.synchronizedList(ArrayList())
}
