/*
 * Immutable pair of the image-address Expression and the ExpressionHolder of insets, both set by
 * the constructor.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A nine-patch background: the image's Uri and the insets of its stretchable part. */
public final class NinePatchImage {
    public final Expression imageUrl;
    public final ExpressionHolder insets;

    public NinePatchImage(Expression imageUrl, ExpressionHolder insets) {
        this.imageUrl = imageUrl;
        this.insets = insets;
    }
}
