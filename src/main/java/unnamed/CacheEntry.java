package unnamed;

/** One cached content: its id, key and metadata. */
public final class CacheEntry {
    public final int id;
    public final String key;
    public MetadataHolder metadata;

    public CacheEntry(int id, String key, MetadataHolder metadata) {
        this.id = id;
        this.key = key;
        this.metadata = metadata;
    }
}
