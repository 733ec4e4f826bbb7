/*
 * Describes a video output stage mirroring Media3's VideoSink: output surface and scaling, frame
 * queueing and timestamp offsets, effects and metadata listeners, lifecycle calls (enable, start,
 * stop, flush, release) and per-frame rendering through VideoSink types.
 */
package unnamed;

import android.view.Surface;

import androidx.media3.common.Format;
import androidx.media3.common.util.Size;
import androidx.media3.exoplayer.video.VideoFrameMetadataListener;
import androidx.media3.exoplayer.video.VideoSink;

import java.util.List;

public interface VideoFrameSink {
    void setOutputSurface(Surface surface, Size size);

    void queueFrame(Format format, long offset, int type, List list);

    void setTimestampOffset(long offset);

    void clearOutputSurface();

    void setFrameMetadata(VideoFrameMetadataListener metadata);

    void setEffects(List effects);

    boolean isReady(boolean flag);

    void disable();

    void flush();

    boolean isEnded();

    boolean isInitialized();

    Surface getSurface();

    void joinBuffering();

    void onStarted();

    void setScalingMode(int mode);

    void setPlaybackSpeed(float speed);

    void onStopped();

    /**
     * Hands one frame with its timestamp to the VideoSink frame handler and returns a boolean
     * outcome.
     */
    boolean handleFrame(long timestamp, VideoSink.VideoFrameHandler frameHandler);

    /**
     * Both initialize and render can throw VideoSink.VideoSinkException; initialize takes the
     * input Format.
     */
    boolean initialize(Format format) throws VideoSink.VideoSinkException;

    void enable(boolean flag);

    void release();

    void render(long positionUs, long elapsedUs) throws VideoSink.VideoSinkException;

    void setStarted(boolean started);

    void setListener(VideoSink.Listener listener);
}
