package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;

public final class PlaybackStateUpdater {
    public final PlaybackState tracker;

    public PlaybackStateUpdater(PlaybackState tracker) {
        this.tracker = tracker;
    }

    public final void setState(int state) {
        PlaybackState tracker = this.tracker;
        synchronized (tracker) {
            int previousState = tracker.state;
            if (previousState != 0 && !tracker.pendingChange) {
                return;
            }
            if (previousState != state) {
                tracker.state = state;
                if (state != 1 && state != 0 && state != 8) {
                    tracker.lastCode = tracker.toCode(state);
                    tracker.clock.getClass();
                    long now = SystemClock.elapsedRealtime();
                    int duration = tracker.sessionCount > 0 ? (int) (now - tracker.lastTime) : 0;
                    tracker.record(duration, tracker.accumulated, tracker.lastCode);
                    tracker.lastTime = now;
                    tracker.accumulated = 0L;
                    tracker.bytes = 0L;
                    tracker.frames = 0L;
                    BufferState bufferState = tracker.buffer;
                    ((ArrayList) bufferState.chunks).clear();
                    bufferState.readIndex = -1;
                    bufferState.readOffset = 0;
                    bufferState.length = 0;
                }
            }
        }
    }
}
