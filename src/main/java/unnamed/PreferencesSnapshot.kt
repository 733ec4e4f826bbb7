/*
 * copy wraps a new LinkedHashMap of the same entries, so changing the copy's map leaves this one
 * untouched; insertion order is kept.
 */
package unnamed

/** Preferences: values by key. */
data class PreferencesSnapshot(@JvmField val values: MutableMap<PreferencesKey, Any?> = LinkedHashMap()) {
    fun copy(): PreferencesSnapshot = PreferencesSnapshot(LinkedHashMap(values))
}
