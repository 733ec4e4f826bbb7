package unnamed;

import java.util.concurrent.ExecutorService;

/** What the releases of audio tracks off the playback thread share: their lock, how many are pending, their executor. */
public final class AudioTrackReleases {
    public static final Object releaseLock = new Object();
    public static int pendingReleaseCount;
    public static ExecutorService releaseExecutor;

    private AudioTrackReleases() {}
}
