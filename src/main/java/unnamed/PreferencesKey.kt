package unnamed

/** A preferences key. */
data class PreferencesKey(@JvmField val name: String)
