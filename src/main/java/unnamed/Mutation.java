package unnamed;

import java.util.ArrayList;
import java.util.List;

/** A write of a whole document: its key and the fields it sets. */
public class Mutation {
    public final DocumentKey key;
    public final ObjectValue value;
    public final List fieldTransforms = new ArrayList();

    public Mutation(DocumentKey key, ObjectValue value) {
        this.key = key;
        this.value = value;
    }

    /**
     * Applies the backend's acknowledgement: the document becomes the written one at the version
     * the backend committed, marked as having committed mutations.
     */
    public void applyResult(MutableDocument document, MutationResult result) {
        AssertUtil.hardAssert(document.key.equals(key), "Can only apply a mutation to a document with the same key");
        document.documentType = 2;
        document.version = result.version;
        document.value = new ObjectValue(value.fields);
        document.setHasCommittedMutations();
    }
}
