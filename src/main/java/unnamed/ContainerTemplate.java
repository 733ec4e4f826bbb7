/*
 * An immutable DivTemplate variant that wraps the container's template data.
 */
package unnamed;

/** A container div template. */
public final class ContainerTemplate implements DivTemplate {
    public final ContainerTemplateData data;

    public ContainerTemplate(ContainerTemplateData data) {
        this.data = data;
    }
}
