/*
 * A final holder for one Expression, set at construction.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A resolved url value (a Uri expression). */
public final class UrlData {
    public final Expression value;

    public UrlData(Expression value) {
        this.value = value;
    }
}
