/*
 * Wraps a RelativeValue as one kind of TemplateValue.
 */
package unnamed;

/** A value template of kind "relative". */
public final class RelativeValueTemplate implements TemplateValue {
    public final RelativeValue value;

    public RelativeValueTemplate(RelativeValue value) {
        this.value = value;
    }
}
