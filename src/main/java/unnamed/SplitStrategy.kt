/*
 * Implementations receive both the accumulator and the text, and return the pieces as an untyped
 * Iterator.
 */
package unnamed

/** How a splitter cuts text: the pieces of the text, in order. */
interface SplitStrategy {
    fun iterator(accumulator: Accumulator, text: CharSequence): Iterator<*>
}
