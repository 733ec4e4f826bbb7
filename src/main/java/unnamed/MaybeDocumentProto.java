/*
 * Encodes and decodes that cache entry by hand with protobuf's coded streams rather than generated
 * classes. toByteArray writes the chosen document as a nested message and then the flag. parseFrom
 * walks the tags, decodes whichever document field it finds into the matching Java type, and reads
 * the flag. The two methods must agree on every field number.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.LinkedHashMap;

/**
 * What the remote document cache stores for a path: a found, missing or unknown document. The
 * bytes follow Firestore's MaybeDocument message: no_document 1, document 2, unknown_document 3,
 * has_committed_mutations 4.
 */
public final class MaybeDocumentProto {
    public final Object document;
    public final boolean hasCommittedMutations;

    public MaybeDocumentProto(Object document, boolean hasCommittedMutations) {
        this.document = document;
        this.hasCommittedMutations = hasCommittedMutations;
    }

    public static MaybeDocumentBuilder newBuilder() {
        return new MaybeDocumentBuilder();
    }

    public byte[] toByteArray() {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // The nested document goes to its own buffer first, because its length must be known
            // before it is written out as a length-delimited field.
            ByteArrayOutputStream inner = new ByteArrayOutputStream();
            CodedOutputStream innerOut = CodedOutputStream.newInstance(inner);
            int field;
            if (document instanceof NoDocumentProto) {
                NoDocumentProto d = (NoDocumentProto) document;
                innerOut.writeString(1, d.name);
                innerOut.writeMessage(2, d.readTime);
                field = 1;
            } else if (document instanceof DocumentProto) {
                DocumentProto d = (DocumentProto) document;
                innerOut.writeString(1, d.name);
                for (java.util.Map.Entry<String, ProtoValue> e : d.fields.entrySet()) {
                    // Each entry becomes one map-entry message under the repeated field 2, which
                    // is protobuf's encoding of a map.
                    innerOut.writeByteArray(2, MapValueMessage.entryBytes(e.getKey(), e.getValue()));
                }
                innerOut.writeMessage(4, d.updateTime);
                field = 2;
            } else {
                UnknownDocumentProto d = (UnknownDocumentProto) document;
                innerOut.writeString(1, d.name);
                innerOut.writeMessage(2, d.version);
                field = 3;
            }
            innerOut.flush();
            out.writeByteArray(field, inner.toByteArray());
            // This field is written even when false, so the output always ends with field 4.
            out.writeBool(4, hasCommittedMutations);
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static MaybeDocumentProto parseFrom(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        Object document = null;
        boolean committed = false;
        int tag;
        while ((tag = in.readTag()) != 0) {
            // The low three bits are the wire type; for example, tag 34 is field 4 with wire type
            // 2.
            int field = tag >>> 3;
            if (field == 4) {
                committed = in.readBool();
                continue;
            }
            if (field < 1 || field > 3) {
                in.skipField(tag);
                continue;
            }
            // If the bytes hold more than one document field, each one is decoded and the last one
            // wins.
            CodedInputStream d = CodedInputStream.newInstance(in.readByteArray());
            String name = "";
            // These are the defaults when a field is absent: an empty name, a zero timestamp and
            // no fields.
            Timestamp time = Timestamp.getDefaultInstance();
            LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();
            int t;
            while ((t = d.readTag()) != 0) {
                int f = t >>> 3;
                if (f == 1) {
                    name = d.readString();
                } else if (f == 2 && field == 2) {
                    MapValueMessage.readEntry(d.readByteArray(), fields);
                } else if ((f == 2 && field != 2) || f == 4) {
                    time = Timestamp.parseFrom(d.readByteArray());
                } else {
                    d.skipField(t);
                }
            }
            document = field == 1 ? new NoDocumentProto(name, time)
                    : field == 2 ? new DocumentProto(name, fields, time) : new UnknownDocumentProto(name, time);
        }
        return new MaybeDocumentProto(document, committed);
    }
}
