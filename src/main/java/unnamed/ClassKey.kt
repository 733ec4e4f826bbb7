/*
 * toString joins the two parts with a slash, so ("pkg", "Cls") prints "pkg/Cls"; an empty package
 * prints just the class.
 */
package unnamed

/** A class id: package and relative class name. */
data class ClassKey(@JvmField val packageName: String, @JvmField val className: String) {
    override fun toString(): String = if (packageName.isEmpty()) className else "$packageName/$className"
}
