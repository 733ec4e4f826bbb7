/*
 * Declares the player's event collector, which supplies the current event time, sends
 * format-change events with a flag, and takes load progress and load errors per window and period.
 */
package unnamed;

import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Collects the player's events and hands them to its analytics listeners. */
public interface EventCollector {
    /** The event time of the period being played now. */
    AnalyticsListener.EventTime currentEventTime();

    void sendEvent(AnalyticsListener.EventTime eventTime, int eventFlag, FormatChangedEvent event);

    void onLoadEvent(Integer windowIndex, PeriodId periodId, LoadInfo info);

    void onLoadError(Integer windowIndex, PeriodId periodId, Exception error);
}
