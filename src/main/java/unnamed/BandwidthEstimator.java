package unnamed;

import android.content.Context;

import androidx.media3.common.util.Clock;
import androidx.media3.exoplayer.upstream.BandwidthMeter;

import java.util.Map;

/**
 * The bandwidth meter's state: the current network type and country, the bitrate estimate and the
 * sample being measured. Callers read and write the fields under the instance's lock.
 */
public final class BandwidthEstimator {
    /** The estimate for a network type with no entry of its own. */
    public static final long DEFAULT_INITIAL_BITRATE_ESTIMATE = 1_000_000L;

    public final Context context;
    public final Map<Integer, Long> initialBitrateEstimates;
    public final Clock clock = Clock.DEFAULT;
    public final SampleWindow sampleWindow = new SampleWindow();
    public boolean resetOnNetworkChange;
    /** 0 until a network type is known. */
    public int networkType;
    public String countryCode;
    public long bitrateEstimate;
    public int streamCount;
    public long sampleStartTimeMs;
    public long sampleBytes;
    public long totalBytes;
    public long totalElapsedTimeMs;
    public long lastReportedBitrateEstimate = Long.MIN_VALUE;
    public BandwidthMeter.EventListener listener;

    public BandwidthEstimator(Context context, Map<Integer, Long> initialBitrateEstimates) {
        this.context = context;
        this.initialBitrateEstimates = initialBitrateEstimates;
    }

    public long initialBitrateEstimate(int networkType) {
        Long estimate = initialBitrateEstimates.get(networkType);
        return estimate != null ? estimate : DEFAULT_INITIAL_BITRATE_ESTIMATE;
    }

    /** Reports a sample to the listener, unless it is empty and the estimate is unchanged. */
    public void notifyBandwidthSample(int elapsedMs, long bytesTransferred, long bitrateEstimate) {
        if (elapsedMs == 0 && bytesTransferred == 0 && bitrateEstimate == lastReportedBitrateEstimate) {
            return;
        }
        lastReportedBitrateEstimate = bitrateEstimate;
        if (listener != null) {
            listener.onBandwidthSample(elapsedMs, bytesTransferred, bitrateEstimate);
        }
    }
}
