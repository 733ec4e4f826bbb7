package unnamed;

import java.io.File;

/** An ad-video cache folder's files and how many of them it may keep. */
public class CacheFolder {
    public final File[] files;
    public final int limit;

    public CacheFolder(File[] files, int limit) {
        this.files = files;
        this.limit = limit;
    }
}
