/*
 * Holds the template's value field, which TextTemplateParser either writes out or resolves against
 * data.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The properties of a text template: a string value. */
public final class TextTemplateData implements EntityTemplate {
    public final Field value;

    public TextTemplateData(Field value) {
        this.value = value;
    }
}
