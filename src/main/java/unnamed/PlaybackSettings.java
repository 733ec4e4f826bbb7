/*
 * An immutable holder of a speed factor; DEFAULT is normal speed, 1.0.
 */
package unnamed;

/** Playback parameters for a MediaClock. */
public final class PlaybackSettings {
    public static final PlaybackSettings DEFAULT = new PlaybackSettings(1f);

    public final float speed;

    public PlaybackSettings(float speed) {
        this.speed = speed;
    }
}
