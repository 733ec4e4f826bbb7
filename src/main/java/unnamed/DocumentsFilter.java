/*
 * Pipeline stage that keeps only existing documents whose path appears in a fixed set of document
 * paths. The path set is built lazily on the first filter call and then reused. toProto encodes
 * each path as a value, and describe prints the paths sorted. Equality compares the path array
 * element by element plus the options.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.sequences.Sequence;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

public final class DocumentsFilter extends PipelineStage {
    public final ResourcePath[] documents;
    public final LazyValue resourcePathSet;

    public DocumentsFilter(ResourcePath[] documents, StageOptions options) {
        super("documents", options);
        KotlinIntrinsics.checkNotNullParameter(documents, "documents");
        KotlinIntrinsics.checkNotNullParameter(options, "options");
        this.documents = documents;
        // Deferred until first needed; filterDocuments reads it as a HashSet of canonical path
        // strings.
        this.resourcePathSet = LazyFactory.lazy(new SwitchCallable(this, 9));
    }

    @Override
    public final Sequence toProto(ViewPagerTouchListener listener) {
        return Sequences.map(ArraysKt.asSequence(this.documents), new FunctionRef(1, ValueEncoder.INSTANCE, ValueEncoder.class, "encodeValue", "encodeValue(Lcom/google/firebase/firestore/model/ResourcePath;)Lcom/google/firestore/v1/Value;", 0, 9));
    }

    @Override
    public final String describe() {
        ResourcePath[] array = this.documents;
        KotlinIntrinsics.checkNotNullParameter(array, "<this>");
        // Sorting works on a copy, so the stored documents array keeps its order; an empty array
        // skips copying and prints as the name followed by ().
        if (array.length != 0) {
            Object[] copyOf = Arrays.copyOf(array, array.length);
            KotlinIntrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
            array = (ResourcePath[]) copyOf;
            if (array.length > 1) {
                Arrays.sort(array);
            }
        }
        return this.name + '(' + ListUtils.joinToString(ArraysKt.asList(array), ",", null, null, null, 62) + ')';
    }

    @Override
    public final List filterDocuments(EvaluationContext document, List inputs) {
        KotlinIntrinsics.checkNotNullParameter(inputs, "inputs");
        Iterable iterable = (Iterable) inputs;
        ArrayList arrayList = new ArrayList();
        for (Object obj : iterable) {
            MutableDocument doc = (MutableDocument) obj;
            // A document that does not exist is dropped even if its path is listed; membership is
            // tested by canonical string, not by path object.
            if (doc.exists() && ((HashSet) this.resourcePathSet.getValue()).contains(doc.key.path.canonicalString())) {
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof DocumentsFilter)) {
            return false;
        }
        DocumentsFilter documentsFilter = (DocumentsFilter) o;
        return Arrays.equals(this.documents, documentsFilter.documents) && KotlinIntrinsics.areEqual(this.options, documentsFilter.options);
    }

    @Override
    public final int hashCode() {
        // Consistent with equals, because Arrays.hashCode follows the same element equality as
        // Arrays.equals.
        return this.options.hashCode() + (Arrays.hashCode(this.documents) * 31);
    }
}
