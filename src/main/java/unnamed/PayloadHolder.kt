package unnamed

/** A preferences key. */
data class PayloadHolder(@JvmField val name: String)
