/*
 * Each iteration gets a fresh SequenceIterator over this ranged view.
 */
package unnamed

/** The elements of sequence at positions start until end. */
class RangedSequence<T>(val sequence: Sequence<T>, val start: Int, val end: Int) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
