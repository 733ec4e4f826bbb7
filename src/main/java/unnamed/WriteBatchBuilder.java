/*
 * Collects a batch id, a local write time and encoded writes, and build then makes a
 * WriteBatchProto from them. Every setter returns this, so calls chain.
 */
package unnamed;

import com.google.protobuf.Timestamp;

import java.util.ArrayList;

public final class WriteBatchBuilder {
    public int batchId;
    /**
     * The default is the empty Timestamp (0 seconds, 0 nanos) when setLocalWriteTime is never
     * called.
     */
    public Timestamp localWriteTime = Timestamp.getDefaultInstance();
    public final ArrayList<byte[]> writes = new ArrayList<>();
    public final ArrayList<byte[]> baseWrites = new ArrayList<>();

    public WriteBatchBuilder setBatchId(int batchId) {
        this.batchId = batchId;
        return this;
    }

    public WriteBatchBuilder setLocalWriteTime(Timestamp localWriteTime) {
        this.localWriteTime = localWriteTime;
        return this;
    }

    public WriteBatchBuilder addWrites(byte[] write) {
        writes.add(write);
        return this;
    }

    public WriteBatchBuilder addBaseWrites(byte[] write) {
        baseWrites.add(write);
        return this;
    }

    public Object build() {
        // The lists are copied, so writes added to the builder after build leave the built batch
        // unchanged. The byte arrays themselves are shared.
        return new WriteBatchProto(batchId, localWriteTime, new ArrayList<>(writes), new ArrayList<>(baseWrites));
    }
}
