/*
 * Applies a stored write to MutableDocument objects in two ways. applyToLocalView applies it
 * provisionally, and applyResult applies it finally once the backend answers. Both copy value's
 * fields into a new ObjectValue, so the write's own fields stay unchanged, and both then fill in
 * transformed fields. calculateOverlay works the other way, rebuilding from a locally changed
 * document the write that reproduces its local view.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A write of a whole document: its key and the fields it sets (a null value deletes it), with field transforms. */
public class Mutation {
    public final DocumentKey key;
    public final ObjectValue value;
    /**
     * Transforms apply in list order, and applyResult pairs them by index with
     * result.transformResults, so both lists must line up.
     */
    public final List fieldTransforms = new ArrayList();

    public Mutation(DocumentKey key, ObjectValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Applies the backend's acknowledgement: the document becomes the written one, each transformed
     * field holding the value the backend gave for it, at the version the backend committed, marked
     * as having committed mutations.
     */
    public void applyResult(MutableDocument document, MutationResult result) {
        // A different key fails here, before any field of the document changes.
        AssertUtil.hardAssert(document.key.equals(key), "Can only apply a mutation to a document with the same key");
        ObjectValue fields = writtenFields(document);
        for (int i = 0; i < fieldTransforms.size(); i++) {
            // Transform i takes the backend's i-th value; a shorter results list throws
            // IndexOutOfBoundsException.
            fields.set(((FieldTransform) fieldTransforms.get(i)).fieldPath, (ProtoValue) result.transformResults.get(i));
        }
        document.documentType = 2;
        document.version = result.version;
        document.value = fields;
        document.setHasCommittedMutations();
    }

    /** The fields the document holds once this write is applied to it, before its transforms. */
    ObjectValue writtenFields(MutableDocument document) {
        return new ObjectValue(value.fields);
    }

    /**
     * Shows the write in the local view of the document before the backend answers. Returns the
     * fields changed so far, or null when the whole document was replaced.
     */
    public FieldMaskSet applyToLocalView(MutableDocument document, FieldMaskSet previousMask, ReadTimestamp localWriteTime) {
        if (value == null) {
            // The delete keeps the document's current version but turns it into a no-document
            // marked with local mutations.
            document.convertToNoDocument(document.version).setHasLocalMutations();
            return null;
        }
        ObjectValue fields = new ObjectValue(value.fields);
        // Each transform reads the field as the transforms before it left it.
        applyTransforms(fields);
        document.convertToFoundDocument(document.version, fields).setHasLocalMutations();
        return null;
    }

    public void applyTransforms(ObjectValue fields) {
        for (Object transform : fieldTransforms) {
            FieldTransform t = (FieldTransform) transform;
            // The operation may receive null when the field is absent; NumericIncrement treats
            // that as 0.
            fields.set(t.fieldPath, t.operation.applyToLocalView(fields.get(t.fieldPath)));
        }
    }

    /**
     * The write that gives a locally changed document its local view again: nothing when it has
     * no local changes or none in the mask, a whole-document write (or delete) without a mask,
     * else a patch of the masked fields.
     */
    public static Mutation calculateOverlay(MutableDocument document, FieldMaskSet mask) {
        // Only state 3 (local mutations) needs an overlay; an empty mask means no field changed
        // locally.
        if (document.documentState != 3 || (mask != null && mask.fields.isEmpty())) {
            return null;
        }
        if (mask == null) {
            return new Mutation(document.key, document.isNoDocument() ? null : new ObjectValue(document.value.fields));
        }
        ObjectValue patch = new ObjectValue();
        for (FieldPath field : mask.fields) {
            ProtoValue fieldValue = document.value.get(field);
            // Masked fields the document lacks are left out of the patch rather than set to null.
            if (fieldValue != null) {
                patch.set(field, fieldValue);
            }
        }
        return new PatchWrite(document.key, patch, mask, new WritePrecondition(null, null));
    }
}
