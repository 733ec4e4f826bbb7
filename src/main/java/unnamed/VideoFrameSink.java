package unnamed;

import android.view.Surface;

import java.util.List;

public interface VideoFrameSink {
    void setOutputSurface(Surface surface, OutputSize size);

    void queueFrame(StreamFormat format, long offset, int type, List list);

    void setTimestampOffset(long offset);

    void clearOutputSurface();

    void setFrameMetadata(FrameMetadata metadata);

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

    boolean handleFrame(long timestamp, FrameHandler frameHandler);

    boolean initialize(StreamFormat format) throws FrameSinkException;

    void enable(boolean flag);

    void release();

    void render(long positionUs, long elapsedUs) throws FrameSinkException;

    void setStarted(boolean started);

    void setListener(SinkListener listener);
}
