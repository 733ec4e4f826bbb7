/*
 * Holds the one field of a typed string value's template, set once at construction and never
 * changed afterward.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of a typed string value: {"type": "string", "value": ...}. */
public final class DivTextValueTemplate implements EntityTemplate {
    public final Field value;

    public DivTextValueTemplate(Field value) {
        this.value = value;
    }
}
