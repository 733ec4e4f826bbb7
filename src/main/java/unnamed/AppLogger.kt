/*
 * A fun interface, so a lambda taking the message and the cause can serve as one.
 */
package unnamed

/** The server's error log. */
fun interface AppLogger {
    fun report(message: String, cause: Throwable)
}
