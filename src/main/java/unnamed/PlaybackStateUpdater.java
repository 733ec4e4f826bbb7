/*
 * Applies a reported network type to a shared BandwidthEstimator while holding its monitor. A
 * qualifying change swaps in a type-specific bitrate estimate and restarts all bandwidth sampling.
 */
package unnamed;

import android.os.SystemClock;

public final class PlaybackStateUpdater {
    public final BandwidthEstimator tracker;

    public PlaybackStateUpdater(BandwidthEstimator tracker) {
        this.tracker = tracker;
    }

    public final void setState(int state) {
        BandwidthEstimator tracker = this.tracker;
        synchronized (tracker) {
            int previousState = tracker.networkType;
            // Once a nonzero type is stored, later reports are ignored unless resetOnNetworkChange
            // is set.
            if (previousState != 0 && !tracker.resetOnNetworkChange) {
                return;
            }
            if (previousState != state) {
                tracker.networkType = state;
                // Types 0, 1 and 8 are stored but keep the current estimate and samples.
                if (state != 1 && state != 0 && state != 8) {
                    tracker.bitrateEstimate = tracker.initialBitrateEstimate(state);
                    tracker.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    // Elapsed time counts only while streams are active, and is reported as 0
                    // otherwise.
                    int duration = tracker.streamCount > 0 ? (int) (now - tracker.sampleStartTimeMs) : 0;
                    tracker.notifyBandwidthSample(duration, tracker.sampleBytes, tracker.bitrateEstimate);
                    tracker.sampleStartTimeMs = now;
                    tracker.sampleBytes = 0L;
                    tracker.totalBytes = 0L;
                    tracker.totalElapsedTimeMs = 0L;
                    SampleWindow sampleWindow = tracker.sampleWindow;
                    sampleWindow.samples.clear();
                    sampleWindow.sortOrder = -1;
                    sampleWindow.nextIndex = 0;
                    sampleWindow.totalWeight = 0;
                }
            }
        }
    }
}
