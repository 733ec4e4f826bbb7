/*
 * Constants for a gallery that leaves a setting out: spacing 8 between items and at most 10
 * visible items.
 */
package unnamed;

import com.yandex.div.internal.parser.ValueValidator;
import com.yandex.div.json.expressions.Expression;

/** The defaults of gallery settings. */
public final class GalleryDefaults {
    private GalleryDefaults() {
    }

    /**
     * Spacing is a constant expression wrapped in a SpacingValue, the same form as a parsed
     * setting.
     */
    public static final SpacingValue ITEM_SPACING = new SpacingValue(Expression.constant(8L));
    public static final Expression<Long> MAX_VISIBLE_ITEMS = Expression.constant(10L);
    /** At least one item shows. */
    public static final ValueValidator<Long> MAX_VISIBLE_ITEMS_VALIDATOR = v -> v > 0;
}
