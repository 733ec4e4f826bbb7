/*
 * Keeps the position and parameters of a clock with no renderer behind it; the constructor's time
 * source type decides which default parameters it starts with.
 */
package unnamed;

/**
 * The clock a ClockHolder falls back on when no renderer clock drives playback: it keeps its own
 * position and the last speed or parameters it was given.
 */
public final class StandaloneClock {
    public final Object timeSource;
    /**
     * Nothing in this class advances the position, so getPosition returns whatever was last
     * stored.
     */
    public long positionUs;
    /** A PlaybackSpeed or PlaybackSettings, matching the time source's kind. */
    public Object parameters;

    public StandaloneClock(TimeSource timeSource) {
        this.timeSource = timeSource;
        this.parameters = PlaybackSpeed.DEFAULT;
    }

    public StandaloneClock(ClockTimeSource timeSource) {
        this.timeSource = timeSource;
        this.parameters = PlaybackSettings.DEFAULT;
    }

    public long getPosition() {
        return positionUs;
    }

    public void setPlaybackSpeed(PlaybackSpeed playbackSpeed) {
        // setPlaybackSpeed and setPlaybackParameters share one field, so the later call replaces
        // either kind.
        parameters = playbackSpeed;
    }

    public void setPlaybackParameters(PlaybackSettings playbackParameters) {
        parameters = playbackParameters;
    }
}
