package unnamed

/** A class literal: the class and how many array levels wrap it. */
data class ClassLiteral(@JvmField val classId: ClassKey, @JvmField val arrayDimensions: Int)
