/*
 * Groups one local batch's writes under an id and a local write time. applyToLocalView passes the
 * field mask from write to write, so the last matching write decides what is returned.
 */
package unnamed;

import java.util.HashSet;
import java.util.List;

/** Writes made together locally, waiting for the backend: base writes, then the user's writes. */
public final class MutationBatch {
    public final int batchId;
    public final ReadTimestamp localWriteTime;
    public final List baseMutations;
    public final List mutations;

    public MutationBatch(int batchId, ReadTimestamp localWriteTime, List baseMutations, List mutations) {
        this.batchId = batchId;
        this.localWriteTime = localWriteTime;
        this.baseMutations = baseMutations;
        this.mutations = mutations;
    }

    public HashSet getKeys() {
        // Only the user's writes are collected, so a key touched only by a base write is missing;
        // duplicate keys collapse in the set.
        HashSet<DocumentKey> keys = new HashSet<>();
        for (Object mutation : mutations) {
            keys.add(((Mutation) mutation).key);
        }
        return keys;
    }


    /** Shows this batch's writes to the document's key in its local view; returns the changed fields (null: all). */
    public FieldMaskSet applyToLocalView(MutableDocument document, FieldMaskSet mutatedFields) {
        // Base writes go first so that the user's writes land on top of them.
        for (Object mutation : baseMutations) {
            if (((Mutation) mutation).key.equals(document.key)) {
                mutatedFields = ((Mutation) mutation).applyToLocalView(document, mutatedFields, localWriteTime);
            }
        }
        for (Object mutation : mutations) {
            if (((Mutation) mutation).key.equals(document.key)) {
                mutatedFields = ((Mutation) mutation).applyToLocalView(document, mutatedFields, localWriteTime);
            }
        }
        return mutatedFields;
    }
}
