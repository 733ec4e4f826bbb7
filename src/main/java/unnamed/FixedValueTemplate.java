/*
 * Wraps a fixed value as one kind of template value.
 */
package unnamed;

/** A value template of kind "fixed". */
public final class FixedValueTemplate implements TemplateValue {
    public final FixedValue value;

    public FixedValueTemplate(FixedValue value) {
        this.value = value;
    }
}
