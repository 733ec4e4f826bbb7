/*
 * value is an Expression, so the number is known only once the expression is evaluated.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A fixed spacing: {"value": <int>}. */
public final class SpacingValue {
    public final Expression value;

    public SpacingValue(Expression value) {
        this.value = value;
    }
}
