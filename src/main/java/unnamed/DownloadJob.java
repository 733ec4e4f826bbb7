/*
 * Holds one mutable tracker field that other code sets and clears.
 */
package unnamed;

/** A running download: the tracker its progress goes to, none once it stopped. */
public final class DownloadJob {
    public ProgressTracker tracker;
}
