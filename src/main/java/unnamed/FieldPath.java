package unnamed;

/** A field of a document; __name__ is the document's key. */
public final class FieldPath implements OrderExpression {
    public static final FieldPath KEY_PATH = new FieldPath("__name__");
    public final String name;

    public FieldPath(String name) {
        this.name = name;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof FieldPath && name.equals(((FieldPath) o).name);
    }

    @Override
    public int hashCode() {
        return name.hashCode();
    }
}
