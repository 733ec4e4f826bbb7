/*
 * Scans the parameters in list order and returns the first one whose name is equal; a null class
 * or a null parameter list also gives null.
 */
package unnamed

object ParameterLookup {
    /** The annotation class's parameter of that name, or null. */
    @JvmStatic
    fun find(name: Identifier, annotationClass: AnnotatedClass?): Any? = annotationClass?.parameters?.firstOrNull { it.name == name }
}
