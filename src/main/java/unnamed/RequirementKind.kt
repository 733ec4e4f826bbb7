/*
 * Three kinds of requirement: language, compiler or API version.
 */
package unnamed

/** What a Kotlin version requirement is about. */
enum class RequirementKind {
    LANGUAGE_VERSION,
    COMPILER_VERSION,
    API_VERSION,
}
