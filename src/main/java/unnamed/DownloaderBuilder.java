package unnamed;

import android.content.Context;

/** Settings of the stream downloader: its mode and its configuration's mode. */
public final class DownloaderBuilder {
    public final Context context;
    public final Config config = new Config();
    public int mode;

    public DownloaderBuilder(Context context) {
        this.context = context;
    }

    public static final class Config {
        public int mode;
    }
}
