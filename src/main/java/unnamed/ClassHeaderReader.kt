/*
 * All four fields start null and are public and mutable, so a null field means that part was never
 * set.
 */
package unnamed

/** What reading a Kotlin class's metadata annotation found: its version, multi-file facade name, and data and string arrays. */
class ClassHeaderReader {
    @JvmField var version: IntArray? = null
    @JvmField var multifileClassName: String? = null
    @JvmField var data: Array<String>? = null
    @JvmField var strings: Array<String>? = null
}
