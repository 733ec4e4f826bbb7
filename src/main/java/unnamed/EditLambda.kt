/*
 * Applies a preferences edit without touching the snapshot passed in: it copies it, waits for the
 * transform to finish on the copy, then returns the copy.
 */
package unnamed

import kotlin.coroutines.Continuation

/** Runs an edit on a copy of the preferences and returns the copy. */
class EditLambda(@JvmField val transform: PreferencesEdit, completion: Continuation<Any?>?, @JvmField val index: Int) {
    fun invoke(preferences: Any?, cont: Continuation<Any?>): Any? = Suspending.call(cont) {
        val copy = (preferences as PreferencesSnapshot).copy()
        Suspending.await { transform.invoke(copy, it) }
        copy
    }
}
