/*
 * Holds one shared constant Boolean expression that always evaluates to false.
 */
package unnamed

import com.yandex.div.json.expressions.Expression

object DefaultExpressions {
    @JvmField
    val FALSE: Expression<Boolean> = Expression.constant(false)
}
