/*
 * A marker interface with no methods; it asks nothing of its implementers.
 */
package unnamed;

public interface ItemCallback {
}
