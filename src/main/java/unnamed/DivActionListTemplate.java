/*
 * A template entity with four Field slots for actions, images, ranges and text. Each slot is
 * stored exactly as given at construction, and the class does no parsing itself.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of a text with its actions, images and ranges. */
public final class DivActionListTemplate implements EntityTemplate {
    public final Field actions;
    public final Field images;
    public final Field ranges;
    public final Field text;

    public DivActionListTemplate(Field actions, Field images, Field ranges, Field text) {
        this.actions = actions;
        this.images = images;
        this.ranges = ranges;
        this.text = text;
    }
}
