/*
 * Plain mutable holder for a list of entries, a count, and minimum and maximum times.
 */
package unnamed;

import java.util.ArrayList;

public final class RingState {
    public ArrayList entries;
    public int count = 0;
    public long minTime;
    public long maxTime;
}
