package unnamed

/** A class's serialized metadata. */
class ClassData(@JvmField val bytes: ByteArray)
