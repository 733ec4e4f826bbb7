/*
 * Checks how a server acknowledgement is applied. A plain set write replaces the document's data
 * and takes the commit version. A patch keeps its unmasked fields and swaps its locally computed
 * transform result for the server's result. A document of the invalid kind is refused with an
 * exception.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;

public class MutationBatchTest {
    /**
     * Builds a version at whole seconds, with nanos at 0.
     */
    static SnapshotVersion version(long seconds) {
        return new SnapshotVersion(new ReadTimestamp(seconds, 0));
    }

    @Test
    public void acknowledgedBatchAppliesToItsDocumentAndMovesTheVersionOn() {
        DocumentKey key = DocumentKey.fromPathString("devices/a");
        ObjectValue fields = new ObjectValue();
        fields.set("id", ProtoValue.encode("x"));
        Mutation write = new Mutation(key, fields);
        // Batch id 4 with a local write time of 1s.
        MutationBatch batch = new MutationBatch(4, new ReadTimestamp(1, 0), List.of(), List.of(write));
        MutableDocument doc = MutableDocument.newFoundDocument(key, version(5), new ObjectValue());

        assertEquals(Set.of(key), batch.getKeys());
        MutationResult result = new MutationResult(version(9), List.of());
        // The acknowledgement at 9 is newer than the document's 5, so the update that follows has
        // to move the version forward.
        assertTrue(doc.version.compareTo(result.version) < 0);
        ((Mutation) batch.mutations.get(0)).applyResult(doc, result);

        assertEquals(version(9), doc.version);
        assertEquals(ProtoValue.encode("x"), doc.value.get("id"));
        assertEquals(2, doc.documentState);
        assertTrue(doc.isFoundDocument());
        // An invalid document cannot take an acknowledgement, and the call throws
        // IllegalStateException.
        assertThrows(IllegalStateException.class,
                () -> write.applyResult(MutableDocument.newInvalidDocument(DocumentKey.fromPathString("devices/b")), result));
    }

    @Test
    public void acknowledgedPatchKeepsTheOtherFieldsAndHoldsTheBackendsTransformResult() {
        DocumentKey key = LocalWriteTest.KEY;
        PatchWrite patch = new PatchWrite(key, LocalWriteTest.fields("ch", 10),
                new FieldMaskSet(new HashSet<>(Set.of(new FieldPath("ch")))), new WritePrecondition(null, null));
        patch.fieldTransforms.add(new FieldTransform(new FieldPath("viewers"), new NumericIncrement(ProtoValue.encode(5))));
        MutableDocument doc = MutableDocument.newFoundDocument(key, version(5),
                LocalWriteTest.fields("title", "News", "genre", "info", "ch", 9));

        // The local view at 6s sets ch from 9 to 10 through the mask. viewers is absent, so the
        // increment of 5 gives 5. title and genre are kept.
        patch.applyToLocalView(doc, null, new ReadTimestamp(6, 0));
        assertEquals(LocalWriteTest.fields("title", "News", "genre", "info", "ch", 10, "viewers", 5).fields, doc.value.fields);

        // The server's transform result of 7 replaces the locally computed 5, and the version
        // moves to the commit version 9.
        patch.applyResult(doc, new MutationResult(version(9), List.of(ProtoValue.encode(7))));
        assertEquals(LocalWriteTest.fields("title", "News", "genre", "info", "ch", 10, "viewers", 7).fields, doc.value.fields);
        assertEquals(version(9), doc.version);
    }
}
