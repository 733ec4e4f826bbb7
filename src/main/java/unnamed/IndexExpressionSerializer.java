/*
 * Converts an index object between JSON and IndexExpression. Parsing reads an integer expression
 * under the "value" key, and writing builds an object through createTypedObject with "type" and
 * "index", then writes the expression under "value". The interface methods cast their argument and
 * delegate to these two static methods.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class IndexExpressionSerializer implements Serializer, Deserializer {
    public static IndexExpression parseIndex(ParsingContext context, JSONObject json) throws JSONException {
        // Numbers are converted to int and must pass MiscUtils.intValidator, otherwise parsing
        // fails.
        return new IndexExpression(JsonExpressionParser.readExpression(context, json, "value",  TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, MiscUtils.intValidator));
    }

    public static JSONObject writeIndex(ParsingContext context, IndexExpression value) {
        JSONObject json = FlagUtil.createTypedObject(context, "type", "index");
        JsonExpressionParser.writeExpression(context, json, "value", value.value);
        return json;
    }

    @Override
    public final Object deserialize(ParsingContext input, Object output) throws JSONException {
        return parseIndex(input, (JSONObject) output);
    }

    @Override
    public final Object serialize(ParsingContext input, Object output) {
        return writeIndex(input, (IndexExpression) output);
    }
}
