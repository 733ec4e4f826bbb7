/*
 * owner must be a ReleaseCallback, or run throws a ClassCastException.
 */
package unnamed;

/** Runs on the thread that asked for an audio track's release (kind 15): tells its callback the track is released. */
public final class TrackReleasedTask implements Runnable {
    public final Object owner;
    public final int kind;

    public TrackReleasedTask(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public void run() {
        ((ReleaseCallback) owner).onAudioTrackReleased();
    }
}
