package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/** The player's queue of media periods: the analytics collector it tells when the queue changes. */
public final class SubscriptionSource {
    public final AnalyticsCollector hub;

    public SubscriptionSource(AnalyticsCollector hub) {
        this.hub = hub;
    }
}
