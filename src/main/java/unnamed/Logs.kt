/*
 * Static wrappers over android.util.Log's warn and error calls, callable from Java without an
 * instance.
 */
package unnamed

import android.util.Log

object Logs {
    @JvmStatic
    fun warn(tag: String, message: String) {
        Log.w(tag, message)
    }

    @JvmStatic
    fun error(tag: String, message: String, error: Throwable) {
        Log.e(tag, message, error)
    }
}
