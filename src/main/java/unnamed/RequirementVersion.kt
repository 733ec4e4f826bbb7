/*
 * Version triple whose toString drops a zero patch, so 1.4.0 prints as 1.4 and 1.4.2 prints as
 * 1.4.2.
 */
package unnamed

/** The version a Kotlin declaration requires (of the language, compiler or API), written major.minor.patch. */
data class RequirementVersion(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int = 0) {
    override fun toString(): String = if (patch == 0) "$major.$minor" else "$major.$minor.$patch"
}
