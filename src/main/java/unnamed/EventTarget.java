/*
 * Declares one callback that receives a value and a delivery result describing any error.
 */
package unnamed;

/** Receives a snapshot, or the error that ended the listen. */
public interface EventTarget {
    void deliver(Object value, DeliveryResult error);
}
