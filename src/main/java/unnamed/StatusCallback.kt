/*
 * A single-method listener that receives the code and the message together.
 */
package unnamed

/** Told a status: its code and message. */
interface StatusCallback {
    fun onStatus(code: Int, message: String)
}
