package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The remote_documents row form that the local store's document cache writes and reads. */
@RunWith(RobolectricTestRunner.class)
public class DocumentCacheStorageTest {
    final DocumentSerializer serializer = new DocumentSerializer("p", "(default)");

    byte[] contents(MutableDocument doc) {
        DocumentBuilder found = DocumentProto.newBuilder();
        found.setName(serializer.encodeKey(doc.key));
        found.putAllFields(doc.value.toProto().getMapValue().getFieldsMap());
        found.setUpdateTime(DocumentSerializer.encodeTimestamp(doc.version.timestamp));
        return ((MaybeDocumentProto) MaybeDocumentProto.newBuilder().setDocument((DocumentProto) found.build()).build()).toByteArray();
    }

    MutableDocument doc(String path, long seconds, Object... fields) {
        ObjectValue value = new ObjectValue();
        for (int i = 0; i < fields.length; i += 2) {
            value.set((String) fields[i], ProtoValue.encode(fields[i + 1]));
        }
        return MutableDocument.newFoundDocument(DocumentKey.fromPathString(path), new SnapshotVersion(new ReadTimestamp(seconds, 5)), value);
    }

    @Test
    public void documentsWrittenAsRowsReadBackByKeyAndThroughAPipeline() throws IOException {
        SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
        List<MutableDocument> docs = Arrays.asList(doc("devices/a", 10, "id", "x", "n", 1),
                doc("devices/b", 11, "id", "y", "tags", List.of("t", 2.5)), doc("devices/a/logs/1", 12, "id", "x"));
        for (MutableDocument d : docs) {
            db.execute("INSERT OR REPLACE INTO remote_documents (path, path_length, read_time_seconds, read_time_nanos, document_type, contents) VALUES (?, ?, ?, ?, ?, ?)",
                    PathEncoder.encode(d.key.path), d.key.path.segments.size(), d.version.timestamp.seconds, d.version.timestamp.nanos,
                    DocumentKind.forDocument(d).value, contents(d));
        }
        new IndexManager(db, "u").addCollectionParent(docs.get(2).key.collectionPath());

        ArrayList<String> keys = new ArrayList<>();
        for (MutableDocument d : docs) {
            keys.add(PathEncoder.encode(d.key.path));
        }
        LongQuery reader = new LongQuery(db, keys);
        ArrayList<MutableDocument> read = new ArrayList<>();
        try (Cursor cursor = reader.nextStatement().open()) {
            while (cursor.moveToNext()) {
                read.add(serializer.decodeMaybeDocument(MaybeDocumentProto.parseFrom(cursor.getBlob(0))));
                assertEquals(2, cursor.getInt(3));
            }
        }
        assertFalse(((java.util.Iterator<?>) reader.remaining).hasNext());
        assertEquals(Arrays.asList(docs.get(0), docs.get(2), docs.get(1)), read);

        PipelineSource pipeline = new PipelineSource(new CollectionQuery(ResourcePath.fromString("devices")).whereEqualTo("id", "x"));
        List<?> kept = pipeline.filter(read);
        assertEquals(List.of(docs.get(0)), kept);
        assertEquals(List.of(ResourcePath.fromString("devices/a/logs")), new IndexManager(db, "u").getCollectionParents("logs"));
    }

    @Test
    public void encodedPathsSortLikePathsAndEscapeTheSeparatorCharacters() {
        ResourcePath odd = new ResourcePath(List.of("a\u0001b", "c\u0000"));
        assertEquals(odd, PathEncoder.decode(PathEncoder.encode(odd)));
        String parent = PathEncoder.encode(ResourcePath.fromString("c"));
        String child = PathEncoder.encode(ResourcePath.fromString("c/d"));
        String sibling = PathEncoder.encode(ResourcePath.fromString("c0"));
        String successor = parent.substring(0, parent.length() - 1) + '\u0002';
        assertTrue(parent.compareTo(child) < 0 && child.compareTo(successor) < 0);
        assertTrue(sibling.compareTo(successor) > 0);
    }

    @Test
    public void valuesKeepTheirKindsThroughTheWireForm() throws IOException {
        ProtoValue value = ProtoValue.encode(Map.of("n", 3, "d", 1.5, "s", "x", "b", true, "l", List.of("y")));
        assertEquals(value, ProtoValue.parseFrom(value.toByteArray()));
        assertEquals(ProtoValue.NULL_VALUE, ProtoValue.parseFrom(ProtoValue.encode(null).toByteArray()));
    }

    @Test
    public void overlaysOfABatchReadBackUntilItIsAcknowledged() {
        SqlDatabase db = new SqlDatabase(SQLiteDatabase.create(null));
        DocumentOverlayCache overlays = new DocumentOverlayCache(db, "u", serializer);
        DocumentKey a = DocumentKey.fromPathString("devices/a");
        java.util.HashMap written = new java.util.HashMap();
        written.put(a, new Mutation(a, doc("devices/a", 1, "id", "x").value));
        overlays.saveOverlays(3, written);

        java.util.HashMap read = new java.util.HashMap();
        overlays.getOverlays(read, java.util.Set.of(a, DocumentKey.fromPathString("devices/b")));
        assertEquals(java.util.Set.of(a), read.keySet());
        assertEquals(3, ((Overlay) read.get(a)).largestBatchId);
        assertEquals(doc("devices/a", 1, "id", "x").value, ((Overlay) read.get(a)).mutation.value);

        overlays.markAcknowledged(3);
        read.clear();
        overlays.getOverlays(read, java.util.Set.of(a));
        assertTrue(read.isEmpty());
    }
}
