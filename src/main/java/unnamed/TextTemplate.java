/*
 * Wraps text template data so it can stand where either template type is expected.
 */
package unnamed;

/** A text template: a div template and a typed value template of kind "text". */
public final class TextTemplate implements DivTemplate, ValueTemplate {
    public final TextTemplateData data;

    public TextTemplate(TextTemplateData data) {
        this.data = data;
    }
}
