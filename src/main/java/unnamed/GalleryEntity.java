/*
 * Holds resolved gallery settings; maxVisibleItems stays an Expression rather than a plain number.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** Gallery settings: the spacing between items and how many items show at once. */
public final class GalleryEntity {
    public final SpacingValue itemSpacing;
    public final Expression maxVisibleItems;

    public GalleryEntity(SpacingValue itemSpacing, Expression maxVisibleItems) {
        this.itemSpacing = itemSpacing;
        this.maxVisibleItems = maxVisibleItems;
    }
}
