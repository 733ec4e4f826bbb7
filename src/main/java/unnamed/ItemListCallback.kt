/*
 * updateItems receives the new items plus a boolean z, whose meaning is left to implementers.
 */
package unnamed

/** Told of new items for a list and of a change of its search text. */
interface ItemListCallback {
    fun updateItems(list: MutableList<Any?>, z: Boolean)
    fun onTextChanged(s: String?)
}
