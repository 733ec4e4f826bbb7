package unnamed;

import android.os.Handler;
import android.os.SystemClock;
import android.view.Surface;

public final class VideoSurfaceListener implements VideoListener {
    public final VideoPlayer owner;

    public VideoSurfaceListener(VideoPlayer videoPlayer) {
        this.owner = videoPlayer;
    }

    @Override
    public final void onRenderedFirstFrame() {
        VideoPlayer videoPlayer = this.owner;
        Surface surface = videoPlayer.surface;
        if (surface != null) {
            MultiRoleHolder multiRoleHolder = videoPlayer.eventDispatcher;
            Handler handler = (Handler) multiRoleHolder.primary;
            if (handler != null) {
                handler.post(new SurfaceEventTask(multiRoleHolder, surface, SystemClock.elapsedRealtime(), 1));
            }
            videoPlayer.renderedFirstFrame = true;
        }
    }

    @Override
    public final void onRenderEnded() {
        RenderListener renderListener = this.owner.renderListener;
        if (renderListener != null) {
            renderListener.onRenderEnded();
        }
    }

    @Override
    public final void onVideoDisabled() {
        VideoPlayer videoPlayer = this.owner;
        if (videoPlayer.surface != null) {
            videoPlayer.updateFrameCounters(0, 1);
        }
    }

    @Override
    public final void onVideoSizeChanged(VideoSize videoSize) {
    }
}
