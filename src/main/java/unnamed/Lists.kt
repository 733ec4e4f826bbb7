/*
 * compact returns a shared empty list, a read-only single, or the given list itself trimmed, which
 * stays mutable.
 */
package unnamed

object Lists {
    /** The list's elements in a list of its exact size. */
    @JvmStatic
    fun compact(list: ArrayList<Any?>): List<Any?> = when (list.size) {
        0 -> emptyList()
        1 -> listOf(list[0])
        else -> list.also { it.trimToSize() }
    }
}
