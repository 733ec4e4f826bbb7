/*
 * Holds only the collector given at construction; the field is final, so it cannot be swapped for
 * another later.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsCollector;

/** The player's queue of media periods: the analytics collector it tells when the queue changes. */
public final class MediaPeriodQueue {
    public final AnalyticsCollector analyticsCollector;

    public MediaPeriodQueue(AnalyticsCollector analyticsCollector) {
        this.analyticsCollector = analyticsCollector;
    }
}
