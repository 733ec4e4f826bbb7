/*
 * Reports a position, and lets callers set and read the speed as PlaybackSpeed values.
 */
package unnamed;

/** A media clock of the first kind: a position and a playback speed. */
public interface PlaybackClock {
    long getPosition();

    void setPlaybackSpeed(PlaybackSpeed playbackSpeed);

    PlaybackSpeed getPlaybackSpeed();
}
