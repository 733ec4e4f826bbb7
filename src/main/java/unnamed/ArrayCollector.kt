/*
 * Only string elements are kept, and enum, class and annotation elements are ignored.
 */
package unnamed

/**
 * Collects the strings of a metadata array argument; at its end they become the header's data
 * (kind 0) or strings (kind 1). The header is the delegate of the visitor it came from.
 */
class ArrayCollector(@JvmField val visitor: ViewPagerTouchListener, @JvmField val kind: Int) : ArrayArgumentVisitor {
    private val values = ArrayList<String>()

    override fun addResult(value: Any?) {
        // Values that are not strings are skipped without error, so the array holds only the
        // strings, in the order they came.
        if (value is String) {
            values.add(value)
        }
    }

    override fun addDeferredCall(enumClassId: ClassKey, entryName: Identifier) {}

    override fun addVisitor(literal: ClassLiteral) {}

    /**
     * Returning null tells the caller to skip a nested annotation element.
     */
    override fun collectArguments(classId: ClassKey): ArgumentVisitor? = null

    /**
     * Each flush builds a new array from every string gathered so far and replaces the header's
     * field; a delegate that is not a ClassHeaderReader makes the cast throw.
     */
    override fun flushAnnotations() {
        val header = visitor.delegate as ClassHeaderReader
        if (kind == 0) {
            header.data = values.toTypedArray()
        } else {
            header.strings = values.toTypedArray()
        }
    }
}
