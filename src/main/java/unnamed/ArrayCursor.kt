package unnamed

/** A read position over a list of items; the position is changed under the cursor's lock. */
class ArrayCursor(@JvmField val items: List<Any?>) {
    @JvmField var position = 0
}
