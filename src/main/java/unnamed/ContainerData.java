/*
 * The immutable result of resolving a container: its orientation as a div Expression.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A resolved container: its orientation. */
public final class ContainerData {
    public final Expression orientation;

    public ContainerData(Expression orientation) {
        this.orientation = orientation;
    }
}
