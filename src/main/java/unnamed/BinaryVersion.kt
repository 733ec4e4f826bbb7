package unnamed

/** The metadata version. */
data class BinaryVersion(@JvmField val major: Int, @JvmField val minor: Int, @JvmField val patch: Int)
