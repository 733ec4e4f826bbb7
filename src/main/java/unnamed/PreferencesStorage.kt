/*
 * Wraps a PersistentStore; editing is a per-thread flag that stays null on each thread until set.
 */
package unnamed

/** Preferences kept in a data store; editing marks a thread inside an edit. */
class PreferencesStorage(@JvmField val dataStore: PersistentStore) {
    @JvmField val editing = ThreadLocal<Boolean>()
}
