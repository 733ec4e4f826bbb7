/*
 * Shares a lock and a list of stream starts; the ArrayList isn't synchronized, so every access
 * must hold lock.
 */
package unnamed;

import java.util.ArrayList;

/** A connection's outgoing stream starts (headers and path), in order, under its lock. */
public final class StreamConnection {
    public final Object lock = new Object();
    public final ArrayList<Object[]> started = new ArrayList<>();
}
