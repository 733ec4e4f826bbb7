/*
 * Applies a partial write to a document's local view. When the precondition holds, masked fields
 * are replaced or removed, transforms run and the document is flagged as locally changed. The
 * method then reports the changed fields so the overlay's mask grows to cover them.
 */
package unnamed;

import java.util.Map;

/** A write of some fields only: those in its mask, taken from its value (absent ones are deleted). */
public final class PatchWrite extends Mutation {
    public final FieldMaskSet mask;
    public final WritePrecondition precondition;

    public PatchWrite(DocumentKey key, ObjectValue value, FieldMaskSet mask, WritePrecondition precondition) {
        super(key, value);
        this.mask = mask;
        this.precondition = precondition;
    }

    @Override
    public FieldMaskSet applyToLocalView(MutableDocument document, FieldMaskSet previousMask, ReadTimestamp localWriteTime) {
        if (!precondition.isValidFor(document)) {
            // A failed precondition leaves the document untouched and returns the mask unchanged.
            return previousMask;
        }
        ObjectValue fields = writtenFields(document);
        applyTransforms(fields);
        document.convertToFoundDocument(document.version, fields).setHasLocalMutations();
        // Copies the mask's set so that adding transform paths never alters this write's own mask.
        FieldMaskSet changed = new FieldMaskSet(new java.util.HashSet<>(mask.fields));
        for (Object transform : fieldTransforms) {
            changed.fields.add(((FieldTransform) transform).fieldPath);
        }
        // A null previous mask already means every field changed, so it stays null. Otherwise, a
        // previous mask {a}, this mask {b} and a transform on c give {a, b, c}.
        return previousMask == null ? null : previousMask.union(changed);
    }

    /** The document's fields with the masked ones taken from this write's value (absent ones deleted). */
    @Override
    ObjectValue writtenFields(MutableDocument document) {
        ObjectValue fields = new ObjectValue(document.value.fields);
        for (FieldPath field : mask.fields) {
            ProtoValue newValue = value.get(field);
            if (newValue == null) {
                // A masked field missing from this write's value is removed, which deletes it from
                // the result.
                fields.fields.remove(field.name);
            } else {
                fields.set(field, newValue);
            }
        }
        return fields;
    }
}
