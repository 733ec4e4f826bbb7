/*
 * Passes video sink events on to the owning VideoPlayer. On the first rendered frame it posts a
 * SurfaceEventTask, holding the surface and a timestamp, to the event dispatcher's handler and
 * marks the first frame as rendered. A frame ready for rendering calls the render listener, and a
 * dropped frame updates the player's frame counters. Size changes are ignored.
 */
package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

import androidx.media3.common.VideoSize;
import androidx.media3.exoplayer.video.VideoSink;

public final class VideoSurfaceListener implements VideoSink.Listener {
    public final VideoPlayer owner;

    public VideoSurfaceListener(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onFirstFrameRendered() {
        VideoPlayer videoPlayer = this.owner;
        Surface surface = videoPlayer.surface;
        // With no surface attached, nothing is posted and renderedFirstFrame keeps its value.
        if (surface != null) {
            MultiRoleHolder multiRoleHolder = (MultiRoleHolder) videoPlayer.eventDispatcher;
            Handler handler = (Handler) multiRoleHolder.getFirst();
            // With no handler the event is skipped, but the first-frame flag is still set.
            if (handler != null) {
                // The timestamp is taken now, when the frame is rendered, not when the posted task
                // runs.
                handler.post(new SurfaceEventTask(multiRoleHolder, surface, SystemClock.elapsedRealtime(), 1));
            }
            videoPlayer.renderedFirstFrame = true;
        }
    }

    @Override
    public final void onFrameAvailableForRendering() {
        RenderListener renderListener = this.owner.renderListener;
        if (renderListener != null) {
            renderListener.onRenderEnded();
        }
    }

    @Override
    public final void onFrameDropped() {
        VideoPlayer videoPlayer = this.owner;
        if (videoPlayer.surface != null) {
            // Dropped frames are counted only while a surface is attached.
            videoPlayer.updateFrameCounters(0, 1);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
