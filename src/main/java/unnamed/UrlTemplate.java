/*
 * Wraps one UrlTemplateData as a ValueTemplate; the data is fixed at construction.
 */
package unnamed;

/** A typed value template of kind "url". */
public final class UrlTemplate implements ValueTemplate {
    public final UrlTemplateData data;

    public UrlTemplate(UrlTemplateData data) {
        this.data = data;
    }
}
