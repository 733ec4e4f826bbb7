/*
 * Tests a patch write from end to end. It applies the patch to a local document copy, derives an
 * overlay from the fields it changed, and skips a missing document when the patch requires one to
 * exist. It also round-trips a stored batch through its protobuf bytes. The shared key and the
 * helpers give every test the same document and the same patch: set a to 5 under the mask {a},
 * require existence, and increment n by 2.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.IOException;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

/** The steps of a local write (CapturedTask.get) and of working out overlays again (the documents view). */
public class LocalWriteTest {
    static final DocumentKey KEY = DocumentKey.fromPathString("devices/a");

    /**
     * The arguments must alternate a field name and a raw value. Each value goes through
     * ProtoValue.encode, so the result compares equal to the values the code under test writes.
     */
    static ObjectValue fields(Object... pairs) {
        ObjectValue value = new ObjectValue();
        for (int i = 0; i < pairs.length; i += 2) {
            value.set((String) pairs[i], ProtoValue.encode(pairs[i + 1]));
        }
        return value;
    }

    /**
     * Builds a new patch on each call, so a test that adds transforms or compares masks never
     * shares state with another.
     */
    static PatchWrite patch() {
        PatchWrite patch = new PatchWrite(KEY, fields("a", 5), new FieldMaskSet(new HashSet<>(Set.of(new FieldPath("a")))), new WritePrecondition(null, true));
        patch.fieldTransforms.add(new FieldTransform(new FieldPath("n"), new NumericIncrement(ProtoValue.encode(2))));
        return patch;
    }

    @Test
    public void patchShowsLocallyAndLeavesAnOverlayOfItsFields() {
        MutableDocument doc = MutableDocument.newFoundDocument(KEY, new SnapshotVersion(new ReadTimestamp(3, 0)), fields("a", 1, "b", 2));
        // Batch id 1 with a local write time of 4s, no base mutations and the single patch.
        MutationBatch batch = new MutationBatch(1, new ReadTimestamp(4, 0), List.of(), List.of(patch()));

        // Starting from an empty mask, the call returns every field it touched: a from the patch's
        // mask and n from its transform. Worked through: a goes from 1 to 5, b is left alone, and
        // n is absent, so the increment of 2 starts from nothing and gives 2.
        FieldMaskSet mask = batch.applyToLocalView(doc, new FieldMaskSet(new HashSet<>()));

        assertEquals(fields("a", 5, "b", 2, "n", 2), doc.value);
        assertEquals(3, doc.documentState);
        assertEquals(Set.of(new FieldPath("a"), new FieldPath("n")), mask.fields);
        // The overlay carries only the masked fields' current values from the updated document, so
        // b is not in it.
        PatchWrite overlay = (PatchWrite) Mutation.calculateOverlay(doc, mask);
        assertEquals(fields("a", 5, "n", 2), overlay.value);
        // With a null mask there is nothing to carry, and no overlay is produced.
        assertNull(Mutation.calculateOverlay(MutableDocument.newFoundDocument(KEY, SnapshotVersion.NONE, fields()), null));
    }

    @Test
    public void patchNeedingAnExistingDocumentLeavesAMissingOneAlone() {
        MutableDocument missing = MutableDocument.newNoDocument(KEY, new SnapshotVersion(new ReadTimestamp(3, 0)));
        FieldMaskSet before = new FieldMaskSet(new HashSet<>());
        // The identity check shows that a failed exists precondition returns the caller's mask
        // object itself, not a new set.
        assertTrue(patch().applyToLocalView(missing, before, null) == before);
        assertTrue(missing.isNoDocument());
    }

    @Test
    public void storedBatchReadsBackToTheSameWrites() throws IOException {
        DocumentSerializer serializer = new DocumentSerializer("p", "(default)");
        // A mutation with a null value is written second and is expected to read back with a null
        // value.
        Mutation delete = new Mutation(DocumentKey.fromPathString("devices/b"), null);
        WriteBatchBuilder builder = WriteBatchProto.newBuilder().setBatchId(7).setLocalWriteTime(DocumentSerializer.encodeTimestamp(new ReadTimestamp(9, 1)));
        // Writes keep their order through encoding, so index 0 is the patch and index 1 is the
        // null-valued write.
        builder.addWrites(serializer.encodeMutation(patch())).addWrites(serializer.encodeMutation(delete));
        // Going through toByteArray and parseFrom checks the wire form, not just the builder's
        // state.
        MutationBatch batch = WriteBatchProto.parseFrom(((WriteBatchProto) builder.build()).toByteArray()).decode(serializer);

        assertEquals(7, batch.batchId);
        assertEquals(new ReadTimestamp(9, 1), batch.localWriteTime);
        PatchWrite read = (PatchWrite) batch.mutations.get(0);
        assertEquals(fields("a", 5), read.value);
        assertEquals(patch().mask, read.mask);
        assertEquals(Boolean.TRUE, read.precondition.exists);
        assertEquals(new FieldPath("n"), ((FieldTransform) read.fieldTransforms.get(0)).fieldPath);
        assertNull(((Mutation) batch.mutations.get(1)).value);
        // The keys are collected over every write in the batch: devices/a from the patch and
        // devices/b from the second write.
        assertEquals(Set.of(KEY, delete.key), batch.getKeys());
    }
}
