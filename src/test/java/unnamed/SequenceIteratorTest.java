/*
 * Tests the sequence and iterator types against the iterator contract through drainThenEnd.
 * drainThenEnd collects every element, then checks that hasNext stays false and that next throws
 * NoSuchElementException. GeneratedSequence and SequenceIterator are driven directly, the latter
 * by a hand-written coroutine step. RangedSequence and InstanceFilteredSequence wrap sequences
 * from the Kotlin standard library.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.NoSuchElementException;
import kotlin.Unit;
import kotlin.sequences.SequencesKt;
import org.junit.Test;

public class SequenceIteratorTest {

    /** A producer coroutine that yields 10 and 20 into its iterator. */
    static final class Producer extends ContinuationImpl {
        final SequenceIterator<Integer> target;
        /**
         * Counts resumptions: each invokeSuspend call advances it and so picks the next value to
         * yield, and from the third call on it returns Unit.
         */
        int label;

        Producer(SequenceIterator<Integer> target) {
            // The iterator itself is given to the step as its completion continuation.
            super((kotlin.coroutines.Continuation) target);
            this.target = target;
        }

        @Override
        public Object invokeSuspend(Object result) {
            switch (label++) {
                case 0:
                    return target.yield(10, this);
                case 1:
                    return target.yield(20, this);
                default:
                    return Unit.INSTANCE;
            }
        }
    }

    private static <T> List<T> drainThenEnd(Iterator<T> iterator) {
        List<T> items = new ArrayList<>();
        while (iterator.hasNext()) {
            items.add(iterator.next());
        }
        assertFalse(iterator.hasNext());
        try {
            iterator.next();
            fail();
        } catch (NoSuchElementException expected) {
        }
        return items;
    }

    @Test
    public void sequenceIteratorYieldsItsElementsThenEnds() {
        // Seeded with 1, each next value is x + 1 while x is below 4, and null at 4 ends the
        // sequence: 1, 2, 3, 4.
        GeneratedSequence<Integer> generated = new GeneratedSequence<>(() -> 1, x -> (Integer) x < 4 ? (Integer) x + 1 : null);
        assertEquals(List.of(1, 2, 3, 4), drainThenEnd(generated.iterator()));

        // The builder form, as SwitchCallable makes it: a producer coroutine yields the elements.
        SequenceIterator<Integer> built = new SequenceIterator<>();
        // The producer must be in place before draining starts, because the iterator has no other
        // source of elements.
        built.nextStep = new Producer(built);
        assertEquals(List.of(10, 20), drainThenEnd(built));
    }

    @Test
    public void rangedSequencesStopAtTheirBoundsAndFilteredOnesSkipOtherElements() {
        // Bounds 2 and 5 keep positions 2 through 4; the end bound is excluded.
        assertEquals(List.of(2, 3, 4), drainThenEnd(new RangedSequence<>(SequencesKt.sequenceOf(0, 1, 2, 3, 4, 5, 6), 2, 5).iterator()));
        // An end bound past the source's length simply stops when the source runs out.
        assertEquals(List.of(0, 1), drainThenEnd(new RangedSequence<>(SequencesKt.sequenceOf(0, 1), 0, 5).iterator()));

        // Anonymous subclasses suffice because the filter goes by type: all three TargetElement
        // entries pass, and the plain Element is skipped.
        TargetElement target = new TargetElement() { };
        Element other = new Element() { };
        // Every target element is taken, past the others.
        assertEquals(List.of(target, target, target),
                drainThenEnd(new InstanceFilteredSequence<Element>(SequencesKt.sequenceOf(target, target, other, target)).iterator()));
    }
}
