/*
 * Looks names up by index; an index outside the list throws IndexOutOfBoundsException.
 */
package unnamed

/** The string table class metadata names refer to. */
class NameTable(@JvmField val names: List<String>) {
    fun getString(index: Int): String = names[index]
}
