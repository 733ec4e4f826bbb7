package unnamed

/** The data found for a class: names, metadata, version and source. */
class ClassDataEntry(@JvmField val nameTable: NameTable, @JvmField val classData: ClassData, @JvmField val version: BinaryVersion, @JvmField val source: Any)
