package unnamed;

/** A document of a pipeline's result, known by its full name. */
public final class Document {
    public final String name;

    public Document(String name) {
        this.name = name;
    }

    public String name() {
        return name;
    }
}
