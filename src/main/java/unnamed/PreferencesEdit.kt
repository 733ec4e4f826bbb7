/*
 * Single-method edit applied to a PreferencesSnapshot, called with a continuation in
 * suspend-function form.
 */
package unnamed

import kotlin.coroutines.Continuation

/** An edit of preferences: changes the copy it is given. */
fun interface PreferencesEdit {
    fun invoke(preferences: PreferencesSnapshot, cont: Continuation<Any?>): Any?
}
