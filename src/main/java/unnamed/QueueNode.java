/*
 * Node holding a volatile int lock state that a field-updater lock changes.
 */
package unnamed;

/** A node whose lock state an AtomicIntegerUpdaterLock keeps in its int field. */
public class QueueNode {
    public volatile int lockState;
}
