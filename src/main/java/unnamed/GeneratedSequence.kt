/*
 * Each call to iterator builds a fresh SequenceIterator over this sequence's two functions.
 */
package unnamed

/** A sequence made by a seed function and a function giving each next element; null ends it. */
class GeneratedSequence<T>(
    val seedFunction: () -> Any?,
    val nextFunction: (Any) -> Any?
) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
