/*
 * Holds samples in a raw list, with a sort marker that starts at -1 and index and weight counters
 * that start at zero.
 */
package unnamed;

import java.util.ArrayList;

/** The weighted bandwidth samples a BandwidthEstimator keeps; emptied when the network changes. */
public final class SampleWindow {
    public final ArrayList samples = new ArrayList();
    /** -1 when the samples are not sorted in any order. */
    public int sortOrder = -1;
    public int nextIndex;
    public int totalWeight;
}
