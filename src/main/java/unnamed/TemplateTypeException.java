/*
 * Thrown for a template kind that no branch handles.
 */
package unnamed;

/** A template or value of a kind that no branch handles. */
public final class TemplateTypeException extends RuntimeException {
    public final int code;

    public TemplateTypeException(int code) {
        super("Unknown template kind");
        // code keeps the unhandled kind for whoever catches this, since the message is always the
        // same.
        this.code = code;
    }
}
