/*
 * Kotlin interface exposing a function's qualified name, which may be null.
 */
package unnamed

/** A module function that knows its qualified name ("package.ClassName.method"). */
interface NamedFunction {
    val qualifiedName: String?
}
