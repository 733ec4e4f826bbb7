/*
 * A renderer's own clock, reached through MediaRenderer.getMediaClock, that reports a position and
 * accepts new playback parameters.
 */
package unnamed;

/** A media clock of the second kind: a position, playback parameters and skipped silence. */
public interface MediaClock {
    long getPosition();

    void setPlaybackParameters(PlaybackSettings playbackParameters);

    PlaybackSettings getPlaybackParameters();

    boolean hasSkippedSilence();
}
