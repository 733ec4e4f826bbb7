package unnamed;

import androidx.media3.datasource.cache.DefaultContentMetadata;

/** One cached content item: its id, its key and its metadata. */
public final class CacheEntry {
    public final int id;
    public final String key;
    public DefaultContentMetadata metadata;

    public CacheEntry(int id, String key, DefaultContentMetadata metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
