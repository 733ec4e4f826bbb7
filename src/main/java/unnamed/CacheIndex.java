package unnamed;

import android.util.SparseArray;

import java.io.IOException;
import java.util.HashMap;

/** Where a media cache keeps its index of keys, ids and metadata. */
public interface CacheIndex {
    boolean exists() throws IOException;

    void delete() throws IOException;

    void setUid(long uid);

    void load(HashMap hashMap, SparseArray sparseArray) throws IOException;

    void writeIndex(HashMap hashMap) throws IOException;

    void rewriteAll(HashMap hashMap) throws IOException;

    void putPending(CacheEntry entry);

    void setRemoved(CacheEntry entry, boolean bl);
}
