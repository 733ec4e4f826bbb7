/*
 * Single-method body invoked with no arguments; it returns any value, possibly null.
 */
package unnamed;

/** A body that produces a value when invoked. */
public interface Producer {
    Object invoke();
}
