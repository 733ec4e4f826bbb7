/*
 * Encodes a batch of writes by hand with protobuf's coded streams and decodes it the same way.
 * parseFrom reads tags into a WriteBatchBuilder, toByteArray writes the fields back in field
 * order, and decode hands each stored write to a DocumentSerializer to get a MutationBatch.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/** A stored batch of local writes (WriteBatch message: batch_id 1, writes 2, local_write_time 3, base_writes 4). */
public final class WriteBatchProto {
    public final int batchId;
    public final Timestamp localWriteTime;
    public final List<byte[]> writes;
    public final List<byte[]> baseWrites;

    public WriteBatchProto(int batchId, Timestamp localWriteTime, List<byte[]> writes, List<byte[]> baseWrites) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.writes = writes;
        this.baseWrites = baseWrites;
    }

    public static WriteBatchBuilder newBuilder() {
        return new WriteBatchBuilder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // Field 1 is written even when batchId is 0, because CodedOutputStream writes whatever
            // it is given.
            out.writeInt32(1, batchId);
            for (byte[] write : writes) {
                out.writeByteArray(2, write);
            }
            // The timestamp goes out as a length-delimited nested message. That is why parseFrom
            // reads it as bytes and then calls Timestamp.parseFrom on them.
            out.writeMessage(3, localWriteTime);
            for (byte[] write : baseWrites) {
                out.writeByteArray(4, write);
            }
            // Without this flush, bytes still in the coded stream's buffer never reach the array,
            // and the result is truncated.
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static WriteBatchProto parseFrom(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        WriteBatchBuilder builder = newBuilder();
        int tag;
        // readTag returns 0 at the end of the input, which ends the loop.
        while ((tag = in.readTag()) != 0) {
            // The field number is the tag shifted right by 3, and the low three bits hold the wire
            // type. For example, tag 26 is field 3 with wire type 2.
            switch (tag >>> 3) {
                case 1: builder.setBatchId(in.readInt32()); break;
                case 2: builder.addWrites(in.readByteArray()); break;
                case 3: builder.setLocalWriteTime(Timestamp.parseFrom(in.readByteArray())); break;
                case 4: builder.addBaseWrites(in.readByteArray()); break;
                // Fields other than 1 to 4 are skipped rather than rejected.
                default: in.skipField(tag);
            }
        }
        return (WriteBatchProto) builder.build();
    }

    /** The batch these bytes hold, its writes read back by the serializer. */
    public MutationBatch decode(DocumentSerializer serializer) throws IOException {
        // Base writes are decoded before the writes. If a decode fails, the failure propagates and
        // no batch is returned.
        ArrayList<Mutation> base = new ArrayList<>();
        for (byte[] write : baseWrites) {
            base.add(serializer.decodeMutation(write));
        }
        ArrayList<Mutation> mutations = new ArrayList<>();
        for (byte[] write : writes) {
            mutations.add(serializer.decodeMutation(write));
        }
        return new MutationBatch(batchId, new ReadTimestamp(localWriteTime.getSeconds(), localWriteTime.getNanos()), base, mutations);
    }
}
