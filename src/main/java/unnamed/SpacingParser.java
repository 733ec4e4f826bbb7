/*
 * deserialize reads the "value" expression from a JSON object as an int, converting numbers to int
 * and checking the result with MiscUtils.intValidator. serialize writes the expression back under
 * the same key, and resolve fills it from the template's field together with the data. Each method
 * casts its input: data must be a JSONObject, value a SpacingValue and template a SpacingTemplate,
 * or the cast throws ClassCastException.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a fixed spacing ({"value": <int>, not negative}) and resolves its template. */
public final class SpacingParser implements Serializer, Deserializer, TemplateResolver {

    @Override
    public Object deserialize(ParsingContext context, Object data) throws JSONException {
        return new SpacingValue(JsonExpressionParser.readExpression(context, (JSONObject) data, "value",
                TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, MiscUtils.intValidator));
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        JSONObject json = new JSONObject();
        JsonExpressionParser.writeExpression(context, json, "value", ((SpacingValue) value).value);
        return json;
    }

    @Override
    public Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // No validator is passed on this path, unlike in deserialize.
        return new SpacingValue(JsonFieldResolver.resolveExpression(context, ((SpacingTemplate) template).value,
                (JSONObject) data, "value", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT));
    }
}
