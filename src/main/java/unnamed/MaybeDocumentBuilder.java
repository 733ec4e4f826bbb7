/*
 * Collects the parts of a MaybeDocumentProto through chained setters that each return this. The
 * three document setters share one field, so the last one called wins; build passes whatever is
 * set, including a null document, and the flag defaults to false.
 */
package unnamed;

/** Builds a MaybeDocumentProto: one of the three document forms, plus the committed flag. */
public final class MaybeDocumentBuilder {
    public Object document;
    public boolean hasCommittedMutations;

    public MaybeDocumentBuilder setNoDocument(NoDocumentProto noDocument) {
        this.document = noDocument;
        return this;
    }

    public MaybeDocumentBuilder setDocument(DocumentProto document) {
        this.document = document;
        return this;
    }

    public MaybeDocumentBuilder setUnknownDocument(UnknownDocumentProto unknownDocument) {
        this.document = unknownDocument;
        return this;
    }

    public MaybeDocumentBuilder setHasCommittedMutations(boolean value) {
        this.hasCommittedMutations = value;
        return this;
    }

    public Object build() {
        return new MaybeDocumentProto(document, hasCommittedMutations);
    }
}
