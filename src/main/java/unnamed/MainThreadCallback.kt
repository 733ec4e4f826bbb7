/*
 * Messages other than 1 return false, so the Handler passes them to its own handleMessage; message
 * 1 must carry a RecyclableResource.
 */
package unnamed

import android.os.Handler
import android.os.Message

/** Recycles the resource a message carries (message 1), on the handler's thread. */
class MainThreadCallback(@JvmField val kind: Int) : Handler.Callback {
    override fun handleMessage(message: Message): Boolean {
        if (message.what != 1) return false
        (message.obj as RecyclableResource).recycle()
        return true
    }
}
