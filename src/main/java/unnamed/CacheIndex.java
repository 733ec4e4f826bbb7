package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/** Where a media cache keeps its index of content keys, ids and metadata. */
public interface CacheIndex {
    /** Whether an index is stored for this cache. */
    boolean exists() throws IOException;

    /** Writes the pending changes. */
    void writeIndex(HashMap content) throws IOException;

    /** Deletes the stored index. */
    void delete() throws IOException;

    /** Picks the index of the cache with this uid. */
    void setUid(long uid);

    /** Replaces the stored index with the given content, key to CacheEntry. */
    void rewriteAll(HashMap content) throws IOException;

    /** Reads the stored index: key to CacheEntry into content, id to key into idToKey. */
    void load(HashMap content, SparseArray idToKey) throws IOException;

    /** Queues an added or changed entry for the next write. */
    void putPending(CacheEntry entry);

    /** Queues the removal of an entry; when neverStored, only a pending change is dropped. */
    void setRemoved(CacheEntry entry, boolean neverStored);
}
