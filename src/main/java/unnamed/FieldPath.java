package unnamed;

/** A field named in a query; __name__ is the document key. */
public final class FieldPath implements OrderExpression {
    public static final FieldPath KEY_PATH = new FieldPath("__name__");

    public final String name;

    public FieldPath(String name) {
        this.name = name;
    }
}
