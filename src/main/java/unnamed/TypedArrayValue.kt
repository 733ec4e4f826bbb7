package unnamed

/** An array argument: its elements and the parameter's type. */
data class TypedArrayValue(@JvmField val values: List<Any?>, @JvmField val type: Any?)
