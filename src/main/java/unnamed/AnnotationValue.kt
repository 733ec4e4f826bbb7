package unnamed

/** An annotation used as an argument. */
data class AnnotationValue(@JvmField val value: AnnotationEntry)
