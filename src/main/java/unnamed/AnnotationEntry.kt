package unnamed

/** A loaded annotation: its class and arguments by name. */
data class AnnotationEntry(@JvmField val classId: ClassKey, @JvmField val arguments: Map<Any?, Any?>)
