/*
 * The value field is stored unresolved, exactly as given. SpacingParser.resolve reads it when it
 * builds a SpacingValue.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of a fixed spacing. */
public final class SpacingTemplate implements EntityTemplate {
    public final Field value;

    public SpacingTemplate(Field value) {
        this.value = value;
    }
}
