/*
 * Delivers a first-frame notification as a Runnable, so it can be posted to run on another thread.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.exoplayer.video.VideoRendererEventListener;

/** Tells the event dispatcher's listener (kind 1) that the first frame reached the surface. */
public final class SurfaceEventTask implements Runnable {
    public final MultiRoleHolder dispatcher;
    public final Surface surface;
    public final long renderTimeMs;
    public final int kind;

    public SurfaceEventTask(MultiRoleHolder dispatcher, Surface surface, long renderTimeMs, int kind) {
        this.dispatcher = dispatcher;
        this.surface = surface;
        this.renderTimeMs = renderTimeMs;
        this.kind = kind;
    }

    /**
     * Every kind ends in onRenderedFirstFrame, and the dispatcher's second role must be a
     * VideoRendererEventListener, or the cast throws ClassCastException.
     */
    @Override
    public void run() {
        ((VideoRendererEventListener) dispatcher.getSecond()).onRenderedFirstFrame(surface, renderTimeMs);
    }
}
