/*
 * Each iterator call constructs a new SequenceIterator over this sequence.
 */
package unnamed

/** The TargetElements of source, a sequence of Elements. */
class InstanceFilteredSequence<T>(val source: Any) : Sequence<T> {
    override fun iterator(): Iterator<T> = SequenceIterator(this)
}
