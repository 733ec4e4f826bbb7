/*
 * Records how far parsing of user data has got, so checks can ask whether the data belongs to a
 * write and can build errors that name the field path.
 */
package unnamed;

/** Where parsing of user data stands: the field path reached and whether inside an array. */
public final class ParseContext {
    /**
     * Declared as Object but cast to Accumulator by isWrite, so it must hold an Accumulator.
     */
    public final Object accumulator;
    public final Object path;
    public final boolean arrayElement;

    public ParseContext(Accumulator accumulator, FieldPath path, boolean arrayElement) {
        this.accumulator = accumulator;
        this.path = path;
        this.arrayElement = arrayElement;
    }

    /** Set, merge set and update write data; arguments do not. */
    public boolean isWrite() {
        int source = ((Accumulator) accumulator).dataSource;
        return source == 1 || source == 2 || source == 3;
    }

    public RuntimeException createError(String reason) {
        // With a null or empty path the message is only "Invalid data. " plus the reason, with no
        // "(found in field …)" suffix.
        String where = path == null || ((FieldPath) path).isEmpty() ? "" : " (found in field " + path + ")";
        return new IllegalArgumentException("Invalid data. " + reason + where);
    }
}
