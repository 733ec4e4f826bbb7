/*
 * One-call contract: evict hands the object back to its pool.
 */
package unnamed;

/** A pooled object that goes back to its pool when done with. */
public interface Removable {
    void evict();
}
