/*
 * Implemented by readers so that a caller can discard all unread input.
 */
package unnamed

/** A reader position that can be moved past everything left to read. */
interface CursorControl {
    fun skipToEnd()
}
