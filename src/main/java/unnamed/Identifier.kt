/*
 * Being a data class, two identifiers with equal names are equal.
 */
package unnamed

/** A name. */
data class Identifier(@JvmField val name: String) {
    fun asString(): String = name
}
