/*
 * Container properties on the template side. The orientation is an unresolved Field, which
 * ContainerTemplateParser.parse resolves into an Expression.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The properties of a container template: its orientation. */
public final class ContainerTemplateData implements EntityTemplate {
    public final Field orientation;

    public ContainerTemplateData(Field orientation) {
        this.orientation = orientation;
    }
}
