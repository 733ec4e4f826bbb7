/*
 * Wraps one input-format change as a listener-set event, so it can be queued and later delivered
 * to each analytics listener. invoke picks the callback by kind and passes the event time, the new
 * format and the decoder-reuse evaluation on unchanged.
 */
package unnamed;

import androidx.media3.common.Format;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.DecoderReuseEvaluation;
import androidx.media3.exoplayer.analytics.AnalyticsListener;

/** Tells an analytics listener that the video renderer's (kind 0) or the audio renderer's (kind 1) input format changed. */
public final class FormatChangedEvent implements ListenerSet.Event<AnalyticsListener> {
    public final AnalyticsListener.EventTime eventTime;
    public final Format format;
    public final DecoderReuseEvaluation evaluation;
    public final int kind;

    public FormatChangedEvent(AnalyticsListener.EventTime eventTime, Format format,
            DecoderReuseEvaluation evaluation, int kind) {
        this.eventTime = eventTime;
        this.format = format;
        this.evaluation = evaluation;
        this.kind = kind;
    }

    @Override
    public void invoke(AnalyticsListener listener) {
        // Only kind 1 reaches the audio callback; any other value, not just 0, is reported as a
        // video change.
        if (kind == 1) {
            listener.onAudioInputFormatChanged(eventTime, format, evaluation);
            return;
        }
        listener.onVideoInputFormatChanged(eventTime, format, evaluation);
    }
}
