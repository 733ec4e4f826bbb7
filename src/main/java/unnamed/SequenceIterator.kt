/*
 * Adapts four kinds of source to one Iterator: hasNext fetches ahead and records the outcome in
 * state, and next hands out the fetched value, then resets state so the following call fetches
 * again. In the coroutine mode the producer and the reader share one thread. hasNext resumes the
 * producer until yield stores an element or the producer finishes, so nextStep must hold the
 * producer's starting continuation before the first hasNext.
 */
package unnamed


import kotlin.Result
import java.util.NoSuchElementException
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlin.coroutines.resume

/**
 * One iterator for four sequence kinds, chosen by mode: 0 generated, 1 ranged, 2
 * instance-filtered, 3 built by a producer coroutine. In modes 0, 2 and 3, a negative state means
 * a fetch is pending, 0 means exhausted, and 1 means nextValue is ready.
 */
class SequenceIterator<T> : Iterator<T>, Continuation<Unit> {

    val mode: Int
    /**
     * In mode 1 this counts elements already taken from the inner iterator instead of recording a
     * fetch status.
     */
    var state: Int = 0
    /**
     * In mode 1 this holds the inner iterator rather than an element; in mode 0 it keeps the last
     * element as the input to nextFunction.
     */
    var nextValue: Any? = null
    val source: Any?
    // Mode 3: the producer coroutine, resumed to make the next element.
    @JvmField
    var nextStep: Continuation<Unit>? = null

    constructor() {
        mode = 3
        state = -1
        source = null
    }

    constructor(sequence: GeneratedSequence<T>) {
        mode = 0
        state = -2
        source = sequence
    }

    constructor(sequence: InstanceFilteredSequence<T>) {
        mode = 2
        state = -1
        source = (sequence.source as Sequence<*>).iterator()
    }

    constructor(sequence: RangedSequence<T>) {
        mode = 1
        source = sequence
        nextValue = sequence.sequence.iterator()
    }

    fun fetchNext() {
        // State -2 marks the first fetch, which calls seedFunction; later fetches apply
        // nextFunction to the previous element, and a null result ends the sequence. Example: seed
        // 1 and a step returning x * 2, or null once that exceeds 8, yield 1, 2, 4, 8.
        val nextItem: Any? = if (state == -2) {
            (source as GeneratedSequence<*>).seedFunction.invoke()
        } else {
            (source as GeneratedSequence<*>).nextFunction.invoke(nextValue!!)
        }
        nextValue = nextItem
        state = if (nextItem == null) 0 else 1
    }

    // Skips to the next TargetElement; iteration ends when the source has none left.
    fun fetchNextFiltered() {
        val iterator = source as Iterator<*>
        while (iterator.hasNext()) {
            val next = iterator.next()
            val element: Element? = next as? Element
            if (element is TargetElement) {
                state = 1
                this.nextValue = next
                return
            }
        }
        state = 0
    }

    // Mode 3: called by the producer; hands over one element and suspends until it is taken.
    suspend fun yield(value: T) {
        nextValue = value
        state = 1
        // The producer's continuation is kept in nextStep and COROUTINE_SUSPENDED is returned, so
        // control goes back to the hasNext call that resumed it.
        return suspendCoroutineUninterceptedOrReturn { c ->
            nextStep = c
            COROUTINE_SUSPENDED
        }
    }

    override val context: CoroutineContext
        get() = EmptyCoroutineContext

    // Mode 3: the producer ended (or failed, which is thrown to the reader).
    override fun resumeWith(result: Result<Unit>) {
        result.getOrThrow()
        // Once the producer has finished, state 0 makes hasNext report false from then on.
        state = 0
    }

    override fun hasNext(): Boolean {
        when (mode) {
            3 -> {
                // Each resume runs the producer up to its next yield, which sets state 1, or to
                // its end, which sets state 0.
                while (state < 0) {
                    val step = nextStep ?: throw IllegalStateException("No producer to resume")
                    nextStep = null
                    step.resume(Unit)
                }
                return state == 1
            }

            0 -> {
                if (state < 0) {
                    fetchNext()
                }
                return state == 1
            }

            1 -> {
                // Elements before start are skipped by advancing the inner iterator and counting
                // them in state. Example: start 2 and end 4 over a, b, c, d, e skip a and b,
                // return c and d, and stop once state reaches 4.
                while (state < (source as RangedSequence<*>).start) {
                    val iterator = nextValue as Iterator<*>
                    if (!iterator.hasNext()) {
                        break
                    }
                    iterator.next()
                    state++
                }
                return state < source.end && (nextValue as Iterator<*>).hasNext()
            }

            else -> {
                if (state == -1) {
                    fetchNextFiltered()
                }
                return state == 1
            }
        }
    }

    override fun next(): T {
        when (mode) {
            3 -> {
                if (!hasNext()) {
                    throw NoSuchElementException()
                }
                val result = nextValue
                nextValue = null
                state = -1
                return result as T
            }

            0 -> {
                if (state < 0) {
                    fetchNext()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue
                // nextValue is kept because the next fetchNext passes it to nextFunction; modes 2
                // and 3 clear it instead, so they drop their reference to the element.
                state = -1
                return result as T
            }

            1 -> {
                while (state < (source as RangedSequence<*>).start && (nextValue as Iterator<*>).hasNext()) {
                    (nextValue as Iterator<*>).next()
                    state += 1
                }
                if (state < source.end) {
                    state += 1
                    return (nextValue as Iterator<*>).next() as T
                } else throw NoSuchElementException()
            }

            else -> {
                if (state == -1) {
                    fetchNextFiltered()
                }
                if (state == 0) {
                    throw NoSuchElementException()
                }
                val result = nextValue
                nextValue = null
                state = -1
                return result as T
            }
        }
    }
}
