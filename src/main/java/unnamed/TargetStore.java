/*
 * Keeps targets in the targets and target_documents tables, and their totals in a one-row
 * target_globals table. track and decodeTarget write and read a small protobuf blob that carries
 * only the id and sequence number. removeTarget lowers targetCount in memory only; the counters
 * reach the database only when saveMetadata runs.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;

import java.io.ByteArrayOutputStream;

import java.io.IOException;

/** The targets (listened queries) kept in the database, with their count, highest id and sequence number. */
public final class TargetStore {
    public final SqlDatabase db;
    public long targetCount;
    public int highestTargetId;
    public long lastSequenceNumber;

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
            // readTag returns 0 at the end of input. A field that never appears stays 0, and a
            // repeated field keeps its last value.
            while ((tag = in.readTag()) != 0) {
                // tag >>> 3 drops the three wire-type bits to give the field number: tag 8 is
                // field 1 and tag 32 is field 4. Any other field is skipped.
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
            // A blob that cannot be parsed is not handed back. Whatever AssertUtil.fail returns
            // for it is thrown.
            throw AssertUtil.fail("TargetData failed to parse: %s", e);
        }
    }

    public void removeTarget(int targetId) {
        // The target's document links are deleted before the target row itself.
        db.execute("DELETE FROM target_documents WHERE target_id = ?", targetId);
        db.execute("DELETE FROM targets WHERE target_id = ?", targetId);
        targetCount--;
    }

    public void saveMetadata() {
        // Id 0 names the single row, which INSERT OR REPLACE overwrites on every save.
        db.execute("INSERT OR REPLACE INTO target_globals (id, highest_target_id, highest_listen_sequence_number, target_count) VALUES (0, ?, ?, ?)",
                highestTargetId, lastSequenceNumber, targetCount);
    }

    /** Stores a target: target_id as field 1 and last_listen_sequence_number as field 4 of its blob. */
    public void track(TargetData target) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // For id 5 and sequence 7 the blob is the bytes 08 05 20 07: field 1's tag and value,
            // then field 4's.
            out.writeInt32(1, target.targetId);
            out.writeInt64(4, target.sequenceNumber);
            // CodedOutputStream buffers its writes, so without flush the byte array could be empty
            // or partial.
            out.flush();
            // The same values go into the columns and the blob, and an existing row with this
            // target_id is replaced. The in-memory counters are left unchanged.
            db.execute("INSERT OR REPLACE INTO targets (target_id, last_listen_sequence_number, target_proto) VALUES (?, ?, ?)",
                    target.targetId, target.sequenceNumber, bytes.toByteArray());
        } catch (IOException e) {
            // The IOException is rethrown unchecked, so callers need not declare it.
            throw new IllegalStateException(e);
        }
    }
}
