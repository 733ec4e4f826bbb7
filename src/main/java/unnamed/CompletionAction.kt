/*
 * A completion hook that writes a debug log line only when the reader stopped with a cause.
 */
package unnamed

import android.util.Log

/** Runs when a reader of the store stops following it. */
class CompletionAction(@JvmField val store: PersistentStore, completion: Any?) {
    fun onComplete(cause: Throwable?) {
        if (cause != null) Log.d("DataStore", "reader stopped: $cause")
    }
}
