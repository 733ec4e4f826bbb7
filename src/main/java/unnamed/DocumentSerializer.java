/*
 * Converts between the local document model and Firestore's wire forms: keys become full resource
 * names under the project's database, times become protobuf Timestamps, stored MaybeDocument
 * protos become MutableDocuments, and mutations become bytes of the Write message and back.
 * encodeMutation writes each nested message into its own buffer and embeds those bytes, and
 * decodeMutation walks the same field numbers, so the two must change together. Names from another
 * database fail decoding.
 */
package unnamed;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.Timestamp;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.HashSet;
import java.util.Map;

import java.util.LinkedHashMap;

/** Turns keys, times and stored documents into their stored forms and back. */
public final class DocumentSerializer {
    public final String databaseName;

    public DocumentSerializer(String projectId, String databaseId) {
        // For project "p" and database "d" this is "projects/p/databases/d".
        this.databaseName = "projects/" + projectId + "/databases/" + databaseId;
    }

    public String encodeKey(DocumentKey key) {
        // With the example above, key "rooms/a" becomes
        // "projects/p/databases/d/documents/rooms/a".
        return databaseName + "/documents/" + key.path.canonicalString();
    }

    public DocumentKey decodeKey(String name) {
        String prefix = databaseName + "/documents/";
        // A name under another project or database fails here instead of making a wrong key.
        AssertUtil.hardAssert(name.startsWith(prefix), "Tried to deserialize key from different project: " + name);
        // Only the part after "/documents/" is parsed, so
        // "projects/p/databases/d/documents/rooms/a" gives key "rooms/a".
        return DocumentKey.fromPathString(name.substring(prefix.length()));
    }

    public static Timestamp encodeTimestamp(ReadTimestamp timestamp) {
        return Timestamp.newBuilder().setSeconds(timestamp.seconds).setNanos(timestamp.nanos).build();
    }

    public static SnapshotVersion decodeVersion(Timestamp timestamp) {
        // Seconds and nanos carry over unchanged, so a ReadTimestamp survives encodeTimestamp then
        // decodeVersion.
        return new SnapshotVersion(new ReadTimestamp(timestamp.getSeconds(), timestamp.getNanos()));
    }

    public MutableDocument decodeMaybeDocument(MaybeDocumentProto proto) {
        MutableDocument document;
        // Which kind the proto holds is told by the class of its document object.
        if (proto.document instanceof DocumentProto) {
            DocumentProto d = (DocumentProto) proto.document;
            // The fields are copied into a new map, so the document and the proto don't share one.
            document = MutableDocument.newFoundDocument(decodeKey(d.name), decodeVersion(d.updateTime), new ObjectValue(new LinkedHashMap<>(d.fields)));
        } else if (proto.document instanceof NoDocumentProto) {
            NoDocumentProto d = (NoDocumentProto) proto.document;
            document = MutableDocument.newNoDocument(decodeKey(d.name), decodeVersion(d.readTime));
        } else if (proto.document instanceof UnknownDocumentProto) {
            UnknownDocumentProto d = (UnknownDocumentProto) proto.document;
            // Unknown documents return at once, so hasCommittedMutations is applied only to found
            // and missing documents.
            return MutableDocument.newUnknownDocument(decodeKey(d.name), decodeVersion(d.version));
        } else {
            // A proto holding none of the three kinds fails here.
            throw AssertUtil.fail("Unknown MaybeDocument %s", proto);
        }
        return proto.hasCommittedMutations ? document.setHasCommittedMutations() : document;
    }

    /**
     * A write as Firestore's Write message: update 1 (name 1, fields 2) or delete 2, update_mask 3,
     * current_document 4 (exists 1, update_time 2), update_transforms 6 (field_path 1, increment 3).
     */
    public byte[] encodeMutation(Mutation mutation) {
        try {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            CodedOutputStream out = CodedOutputStream.newInstance(bytes);
            // A null value marks a delete: only the key name goes out, as field 2.
            if (mutation.value == null) {
                out.writeString(2, encodeKey(mutation.key));
            } else {
                ByteArrayOutputStream document = new ByteArrayOutputStream();
                CodedOutputStream doc = CodedOutputStream.newInstance(document);
                doc.writeString(1, encodeKey(mutation.key));
                for (Map.Entry<String, ProtoValue> field : mutation.value.fields.entrySet()) {
                    // Each field becomes one map entry message, repeated under field 2 of the
                    // embedded document.
                    doc.writeByteArray(2, MapValueMessage.entryBytes(field.getKey(), field.getValue()));
                }
                // CodedOutputStream buffers, so each inner stream is flushed before its bytes are
                // taken; without that the embedded message would come out short or empty.
                doc.flush();
                out.writeByteArray(1, document.toByteArray());
            }
            if (mutation instanceof PatchWrite) {
                PatchWrite patch = (PatchWrite) mutation;
                ByteArrayOutputStream mask = new ByteArrayOutputStream();
                CodedOutputStream maskOut = CodedOutputStream.newInstance(mask);
                // Each masked field name is a repeated string, field 1 of the mask; the mask is
                // written even when empty, which keeps it decoding as a patch.
                for (FieldPath field : patch.mask.fields) {
                    maskOut.writeString(1, field.name);
                }
                maskOut.flush();
                out.writeByteArray(3, mask.toByteArray());
                ByteArrayOutputStream precondition = new ByteArrayOutputStream();
                CodedOutputStream pre = CodedOutputStream.newInstance(precondition);
                // An update-time precondition wins when both are set; with neither, an empty
                // message is still written and decodes to a precondition with both null.
                if (patch.precondition.updateTime != null) {
                    pre.writeMessage(2, encodeTimestamp(patch.precondition.updateTime.timestamp));
                } else if (patch.precondition.exists != null) {
                    pre.writeBool(1, patch.precondition.exists);
                }
                pre.flush();
                out.writeByteArray(4, precondition.toByteArray());
            }
            for (Object transform : mutation.fieldTransforms) {
                FieldTransform t = (FieldTransform) transform;
                ByteArrayOutputStream encoded = new ByteArrayOutputStream();
                CodedOutputStream tOut = CodedOutputStream.newInstance(encoded);
                tOut.writeString(1, t.fieldPath.name);
                // Only numeric increments are encoded: the operation is cast, so any other
                // transform type throws ClassCastException.
                tOut.writeByteArray(3, ((NumericIncrement) t.operation).operand.toByteArray());
                tOut.flush();
                out.writeByteArray(6, encoded.toByteArray());
            }
            out.flush();
            return bytes.toByteArray();
        } catch (IOException e) {
            // I/O errors leave as an unchecked IllegalStateException, so callers need no throws
            // clause.
            throw new IllegalStateException(e);
        }
    }

    /** Reads a Write message written by encodeMutation. */
    public Mutation decodeMutation(byte[] bytes) throws IOException {
        CodedInputStream in = CodedInputStream.newInstance(bytes);
        DocumentKey key = null;
        ObjectValue value = null;
        HashSet<FieldPath> mask = null;
        WritePrecondition precondition = new WritePrecondition(null, null);
        java.util.ArrayList<FieldTransform> transforms = new java.util.ArrayList<>();
        int tag;
        // readTag gives 0 at the end of input, which ends the loop.
        while ((tag = in.readTag()) != 0) {
            // A tag holds the field number above three wire-type bits: tag 10 is 10 >>> 3 = field
            // 1, with wire type 2, length-delimited.
            switch (tag >>> 3) {
                case 1: {
                    // The embedded document is parsed from its own bytes, and unknown fields
                    // inside it are skipped.
                    CodedInputStream doc = CodedInputStream.newInstance(in.readByteArray());
                    LinkedHashMap<String, ProtoValue> fields = new LinkedHashMap<>();
                    int t;
                    while ((t = doc.readTag()) != 0) {
                        if (t >>> 3 == 1) {
                            key = decodeKey(doc.readString());
                        } else if (t >>> 3 == 2) {
                            MapValueMessage.readEntry(doc.readByteArray(), fields);
                        } else {
                            doc.skipField(t);
                        }
                    }
                    value = new ObjectValue(fields);
                    break;
                }
                // A delete carries only the name, so value stays null, as encodeMutation expects
                // for deletes.
                case 2: key = decodeKey(in.readString()); break;
                case 3: {
                    // A present mask, even an empty one, is what later makes this a PatchWrite.
                    mask = new HashSet<>();
                    CodedInputStream m = CodedInputStream.newInstance(in.readByteArray());
                    // Every entry is read as a string, matching encodeMutation, which writes only
                    // field 1 here.
                    while (m.readTag() != 0) {
                        mask.add(new FieldPath(m.readString()));
                    }
                    break;
                }
                case 4: {
                    CodedInputStream p = CodedInputStream.newInstance(in.readByteArray());
                    int t;
                    while ((t = p.readTag()) != 0) {
                        // Field 1 gives exists and any other field an update time; with several
                        // entries the last one wins.
                        precondition = t >>> 3 == 1 ? new WritePrecondition(null, p.readBool())
                                : new WritePrecondition(decodeVersion(Timestamp.parseFrom(p.readByteArray())), null);
                    }
                    break;
                }
                case 6: {
                    CodedInputStream t6 = CodedInputStream.newInstance(in.readByteArray());
                    // A transform missing field 1 gets the empty field name, and one missing field
                    // 3 a null operand.
                    String field = "";
                    ProtoValue operand = null;
                    int t;
                    while ((t = t6.readTag()) != 0) {
                        if (t >>> 3 == 1) {
                            field = t6.readString();
                        } else if (t >>> 3 == 3) {
                            operand = ProtoValue.parseFrom(t6.readByteArray());
                        } else {
                            t6.skipField(t);
                        }
                    }
                    transforms.add(new FieldTransform(new FieldPath(field), new NumericIncrement(operand)));
                    break;
                }
                // Unknown top-level fields are skipped, so extra fields in stored bytes don't
                // break decoding.
                default: in.skipField(tag);
            }
        }
        // Delete bytes (field 2 only) come back as a Mutation with a null value; bytes with field
        // 3 come back as a PatchWrite.
        Mutation mutation = mask != null ? new PatchWrite(key, value, new FieldMaskSet(mask), precondition) : new Mutation(key, value);
        // Transforms are added after construction, in the order they were read.
        mutation.fieldTransforms.addAll(transforms);
        return mutation;
    }
}
