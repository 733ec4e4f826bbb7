/*
 * The separator text is taken once, from the strategy's delegate. offset marks where the next
 * piece starts, and -1 means every piece has been returned. Empty text yields one empty piece.
 */
package unnamed

/**
 * The pieces of a text between the separators of a strategy (its delegate: a character or a
 * character sequence), empty pieces included, the last piece running to the text's end.
 */
class SplitIterator(
    @JvmField val strategy: ViewPagerTouchListener,
    @JvmField val splitter: Accumulator?,
    @JvmField val text: CharSequence,
    @JvmField val kind: Int,
) : Iterator<String> {
    private val separator: String = strategy.delegate.toString()
    private var offset = 0

    override fun hasNext(): Boolean = offset >= 0

    override fun next(): String {
        if (offset < 0) throw NoSuchElementException()
        val start = offset
        // An empty separator yields the whole text as a single piece instead of matching at every
        // position.
        val end = if (separator.isEmpty()) -1 else text.indexOf(separator, start)
        return if (end < 0) {
            offset = -1
            text.substring(start)
        } else {
            // "a,,b" split on "," gives "a", "" and "b". "a," gives "a" and then a final empty
            // piece.
            offset = end + separator.length
            text.substring(start, end)
        }
    }
}
