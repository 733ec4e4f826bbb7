/*
 * Holds one template field for the int value, which may be an expression; it is set once at
 * construction.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The properties of a fixed value template: an int value. */
public final class FixedValue implements EntityTemplate {
    public final Field value;

    public FixedValue(Field value) {
        this.value = value;
    }
}
