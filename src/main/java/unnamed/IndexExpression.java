/*
 * Holds one div expression in a final field, with no evaluation or type check of its own.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A typed index value: {"type": "index", "value": <int>}. */
public final class IndexExpression {
    public final Expression value;

    public IndexExpression(Expression value) {
        this.value = value;
    }
}
