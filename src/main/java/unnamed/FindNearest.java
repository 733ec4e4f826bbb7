package unnamed;

/** A vector search stage: the documents nearest to a vector in one field. */
public final class FindNearest extends Clause {
    public final FieldPath field;

    public FindNearest(FieldPath field) {
        this.field = field;
    }
}
