/*
 * Exposes a function's qualified name to Java as a static call; the result may be null.
 */
package unnamed

object ModuleNames {
    @JvmStatic
    fun qualifiedMethodName(function: NamedFunction): String? = function.qualifiedName
}
