/*
 * Template counterpart of GalleryEntity: the same two settings, each held as a template Field
 * rather than a resolved value.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;

/** The template of gallery settings. */
public final class GalleryTemplate implements EntityTemplate {
    public final Field itemSpacing;
    public final Field maxVisibleItems;

    public GalleryTemplate(Field itemSpacing, Field maxVisibleItems) {
        this.itemSpacing = itemSpacing;
        this.maxVisibleItems = maxVisibleItems;
    }
}
