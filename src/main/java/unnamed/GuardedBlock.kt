/*
 * run only delegates to the update block; completion is taken as a parameter but not kept.
 */
package unnamed

/** A block run inside a record store transaction. */
class GuardedBlock(@JvmField val update: RecordUpdateBlock, completion: Any?, @JvmField val index: Int) {
    fun run(): Any? = update.run()
}
