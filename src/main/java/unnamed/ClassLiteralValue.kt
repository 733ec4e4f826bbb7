package unnamed

/** A class literal used as an annotation argument. */
data class ClassLiteralValue(@JvmField val ref: ClassLiteralRef)
