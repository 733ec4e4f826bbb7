/*
 * Writes debug-level messages to the Android log under one fixed tag.
 */
package unnamed

import android.util.Log

/** The task controller's log. */
class TaskLogger {
    companion object {
        @JvmStatic
        fun debug(message: String) {
            Log.d("OneSignal", message)
        }
    }
}
