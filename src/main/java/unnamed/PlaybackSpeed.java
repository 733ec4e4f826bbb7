/*
 * Immutable playback speed multiplier for a playback clock; DEFAULT holds 1f, normal speed, and
 * the value never changes after construction.
 */
package unnamed;

/** A playback speed setting for a PlaybackClock. */
public final class PlaybackSpeed {
    public static final PlaybackSpeed DEFAULT = new PlaybackSpeed(1f);

    public final float speed;

    public PlaybackSpeed(float speed) {
        this.speed = speed;
    }
}
