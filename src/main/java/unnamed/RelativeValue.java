/*
 * Template entity holding one Field, the relative value, set once.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The properties of a relative value template: a double value. */
public final class RelativeValue implements EntityTemplate {
    public final Field value;

    public RelativeValue(Field value) {
        this.value = value;
    }
}
