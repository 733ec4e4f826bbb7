/*
 * Sets updatedAt to time and returns the entry; with a null entry nothing is set and null is
 * returned.
 */
package unnamed

/** Sets a record's update time; gives the record. */
class RecordUpdateBlock(@JvmField val entry: RecordEntry?, @JvmField val time: Long?, completion: Any?) {
    fun run(): Any? {
        entry?.updatedAt = time
        return entry
    }
}
