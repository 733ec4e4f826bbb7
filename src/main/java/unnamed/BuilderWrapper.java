package unnamed;

/** Builds a MaybeDocumentProto: one of the three document forms, plus the committed flag. */
public final class BuilderWrapper {
    public Object document;
    public boolean hasCommittedMutations;

    public BuilderWrapper setNoDocument(NoDocumentProto noDocument) {
        this.document = noDocument;
        return this;
    }

    public BuilderWrapper setDocument(DocumentProto document) {
        this.document = document;
        return this;
    }

    public BuilderWrapper setUnknownDocument(UnknownDocumentProto unknownDocument) {
        this.document = unknownDocument;
        return this;
    }

    public BuilderWrapper setHasCommittedMutations(boolean value) {
        this.hasCommittedMutations = value;
        return this;
    }

    public Object build() {
        return new MaybeDocumentProto(document, hasCommittedMutations);
    }
}
