/*
 * Looks up the video listener through the dispatcher's getSecond when it runs, not when it is
 * built, and calls the one method its kind selects with the stored argument.
 */
package unnamed;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

/**
 * A video event posted to the listener's handler by an event-dispatching MultiRoleHolder: kind 1
 * reports the renderer disabled with its counters, any other kind a new video size.
 */
public final class ListenerTask implements Runnable {
    public final int kind;
    public final MultiRoleHolder dispatcher;
    public final Object argument;

    public ListenerTask(int kind, MultiRoleHolder dispatcher, Object argument) {
        this.kind = kind;
        this.dispatcher = dispatcher;
        this.argument = argument;
    }

    @Override
    public void run() {
        VideoRendererEventListener listener = (VideoRendererEventListener) dispatcher.getSecond();
        // argument must match the kind, DecoderCounters for kind 1 and VideoSize otherwise, or the
        // cast throws ClassCastException.
        if (kind == 1) {
            listener.onVideoDisabled((DecoderCounters) argument);
        } else {
            listener.onVideoSizeChanged((VideoSize) argument);
        }
    }
}
