/*
 * Template that holds five fields of unchecked type. It writes itself to JSON by passing itself,
 * with the built-in parsing context, to the fieldsHolderSerializer of the built-in parser
 * component.
 */
package unnamed

import com.yandex.div.internal.template.Field
import com.yandex.div.json.JSONSerializable
import com.yandex.div.json.JsonTemplate
import com.yandex.div.json.expressions.Expression
import com.yandex.div.serialization.builtInParserComponent
import com.yandex.div.serialization.builtInParsingContext
import org.json.JSONObject

class FieldsHolder(
    @JvmField
    val first: Field<*>,

    @JvmField
    val second: Field<*>,

    @JvmField
    val third: Field<*>,

    @JvmField
    val fourth: Field<*>,

    @JvmField
    val fifth: Field<*>
) : JSONSerializable, JsonTemplate<FieldsHolder> {

    override fun writeToJSON(): JSONObject {
        // The serializer is looked up on every call rather than stored on the instance.
        return builtInParserComponent.fieldsHolderSerializer.value.serialize(builtInParsingContext, this)
    }

    companion object {
        init {
            // Default values are built here but not kept.
            Expression.constant(5L)
            Expression.constant(10L)
            Expression.constant(10L)
        }
    }
}
