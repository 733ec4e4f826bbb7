/*
 * Single-method listener told once an audio track has been released.
 */
package unnamed;

/** Told that an audio track has been released. */
public interface ReleaseCallback {
    void onAudioTrackReleased();
}
