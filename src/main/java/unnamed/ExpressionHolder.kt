/*
 * Groups four long-valued expressions into one serializable value whose hash is computed once and
 * cached. Its JSON form comes from ExpressionHolderSerializer with the built-in parsing context.
 */
package unnamed

import com.yandex.div.data.Hashable
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class ExpressionHolder(
    @JvmField
    val first: Expression<kotlin.Long>,

    @JvmField
    val second: Expression<kotlin.Long>,

    @JvmField
    val third: Expression<kotlin.Long>,

    @JvmField
    val fourth: Expression<kotlin.Long>
) : JSONSerializable, Hashable {

    /**
     * Null until the first hash() call. It stays valid because the four fields are val references
     * and are never reassigned.
     */
    @JvmField
    var cachedHash: Int? = null

    override fun hash(): Int {
        cachedHash?.let { return it }

        // Addition ignores order, so holders with the same expressions in swapped positions hash
        // alike, and overflow simply wraps.
        val hash = ExpressionHolder::class.hashCode() +
                first.hashCode() + second.hashCode() + third.hashCode() + fourth.hashCode()
        cachedHash = hash
        return hash
    }

    override fun writeToJSON(): JSONObject {
        // Reads insetsParser's value and discards it before serializing.
        builtInParserComponent.insetsParser.value
        return ExpressionHolderSerializer.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            // Default values are built here but not kept.
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
            Expression.constant(0L)
        }
    }
}
