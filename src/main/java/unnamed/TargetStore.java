package unnamed;

import com.google.protobuf.CodedInputStream;

import java.io.IOException;

/** The targets (listened queries) kept in the database, and their count. */
public final class TargetStore {
    public final SqlDatabase db;
    public long sequenceCount;

    public TargetStore(SqlDatabase db) {
        this.db = db;
    }

    /** Reads a stored target: target_id is field 1, last_listen_sequence_number field 4. */
    public TargetData decodeTarget(byte[] bytes) {
        try {
            CodedInputStream in = CodedInputStream.newInstance(bytes);
            int targetId = 0;
            long sequenceNumber = 0;
            int tag;
            while ((tag = in.readTag()) != 0) {
                if (tag >>> 3 == 1) {
                    targetId = in.readInt32();
                } else if (tag >>> 3 == 4) {
                    sequenceNumber = in.readInt64();
                } else {
                    in.skipField(tag);
                }
            }
            return new TargetData(targetId, sequenceNumber);
        } catch (IOException e) {
            throw AssertUtil.fail("TargetData failed to parse: %s", e);
        }
    }

    public void removeTarget(int targetId) {
        db.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        sequenceCount--;
    }

    public void saveMetadata() {
        db.execute("INSERT OR REPLACE INTO target_globals (id, target_count) VALUES (0, ?)", sequenceCount);
    }
}
