package unnamed;

/**
 * An orientation with its string form.
 */
public enum Orientation {
    HORIZONTAL("horizontal"),
    VERTICAL("vertical");

    public final String value;

    Orientation(String value) {
        this.value = value;
    }
}
