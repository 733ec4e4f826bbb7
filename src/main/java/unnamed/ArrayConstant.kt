package unnamed

/** An array argument of an annotation: its element values. */
data class ArrayConstant(@JvmField val values: List<Any?>)
