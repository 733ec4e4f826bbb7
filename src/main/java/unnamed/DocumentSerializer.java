package unnamed;

import com.google.protobuf.Timestamp;

import java.util.LinkedHashMap;

/** Turns keys, times and stored documents into their stored forms and back. */
public final class DocumentSerializer {
    public final String databaseName;

    public DocumentSerializer(String projectId, String databaseId) {
        this.databaseName = "projects/" + projectId + "/databases/" + databaseId;
    }

    public String encodeKey(DocumentKey key) {
        return databaseName + "/documents/" + key.path.canonicalString();
    }

    public DocumentKey decodeKey(String name) {
        String prefix = databaseName + "/documents/";
        AssertUtil.hardAssert(name.startsWith(prefix), "Tried to deserialize key from different project: " + name);
        return DocumentKey.fromPathString(name.substring(prefix.length()));
    }

    public static Timestamp encodeTimestamp(ReadTimestamp timestamp) {
        return Timestamp.newBuilder().setSeconds(timestamp.seconds).setNanos(timestamp.nanos).build();
    }

    public static SnapshotVersion decodeVersion(Timestamp timestamp) {
        return new SnapshotVersion(new ReadTimestamp(timestamp.getSeconds(), timestamp.getNanos()));
    }

    public MutableDocument decodeMaybeDocument(MaybeDocumentProto proto) {
        MutableDocument document;
        if (proto.document instanceof DocumentProto) {
            DocumentProto d = (DocumentProto) proto.document;
            document = MutableDocument.newFoundDocument(decodeKey(d.name), decodeVersion(d.updateTime), new ObjectValue(new LinkedHashMap<>(d.fields)));
        } else if (proto.document instanceof NoDocumentProto) {
            NoDocumentProto d = (NoDocumentProto) proto.document;
            document = MutableDocument.newNoDocument(decodeKey(d.name), decodeVersion(d.readTime));
        } else if (proto.document instanceof UnknownDocumentProto) {
            UnknownDocumentProto d = (UnknownDocumentProto) proto.document;
            return MutableDocument.newUnknownDocument(decodeKey(d.name), decodeVersion(d.version));
        } else {
            throw AssertUtil.fail("Unknown MaybeDocument %s", proto);
        }
        return proto.hasCommittedMutations ? document.setHasCommittedMutations() : document;
    }
}
