/*
 * Capacity arithmetic shared by the builder subclasses.
 */
package unnamed;

/** Base of the collection builders. */
public abstract class AbstractBuilder {
    /** The capacity to grow to: half again the old one plus one, at least the minimum. */
    public static int expandedCapacity(int oldCapacity, int minCapacity) {
        // A negative minimum means the needed count has already overflowed int.
        if (minCapacity < 0) {
            throw new AssertionError("cannot store more than MAX_VALUE elements");
        }
        // For example, an old capacity of 10 gives 16. If the minimum is 40, 16 is too small, so
        // the next power of two at or above 40, which is 64, is used.
        int newCapacity = oldCapacity + (oldCapacity >> 1) + 1;
        if (newCapacity < minCapacity) {
            newCapacity = Integer.highestOneBit(minCapacity - 1) << 1;
        }
        // A result past the range of int wraps to a negative number and is capped at MAX_VALUE.
        if (newCapacity < 0) {
            newCapacity = Integer.MAX_VALUE;
        }
        return newCapacity;
    }
}
