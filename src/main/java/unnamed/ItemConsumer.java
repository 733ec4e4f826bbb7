/*
 * A single-method callback; accept returns nothing, so it has effect only through what it changes.
 */
package unnamed;

/** Takes one item. */
public interface ItemConsumer {
    void accept(Object item);
}
