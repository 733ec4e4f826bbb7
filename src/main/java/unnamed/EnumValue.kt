package unnamed

/** An enum entry used as an annotation argument. */
data class EnumValue(@JvmField val enumClassId: ClassKey, @JvmField val entryName: Identifier)
