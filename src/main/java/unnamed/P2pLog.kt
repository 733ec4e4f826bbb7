/*
 * Writes debug messages to the Android log under the P2P tag.
 */
package unnamed

import android.util.Log

object P2pLog {
    @JvmStatic
    fun log(message: String) {
        Log.d("P2P", message)
    }
}
