/*
 * Holds a mutable int that increment adds to in place; as with any Java int, sums past the maximum
 * wrap around.
 */
package unnamed;

/** A count that grows by the amounts given. */
public final class CounterHolder {
    public int count;

    public CounterHolder(int count) {
        this.count = count;
    }

    public void increment(int amount) {
        count += amount;
    }
}
