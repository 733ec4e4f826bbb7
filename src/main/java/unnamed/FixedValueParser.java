/*
 * Converts a fixed value template to JSON and back.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;

import org.json.JSONException;
import org.json.JSONObject;

/** Reads and writes a fixed value template: {"type": "fixed", "value": <int>}. */
public final class FixedValueParser {

    public JSONObject serialize(ParsingContext context, FixedValue template) {
        // The type tag is written first, then the value field as an expression, so the output
        // looks like {"type": "fixed", "value": 5}.
        JSONObject json = FlagUtil.createTypedObject(context, "type", "fixed");
        JsonFieldParser.writeExpressionField(context, json, "value", template.value);
        return json;
    }

    public FixedValue deserialize(ParsingContext context, FixedValue parent, JSONObject json) throws JSONException {
        // The override flag is read from the caller's context before a restricted context is
        // derived for the nested read. The parent's value field, or null when there is no parent,
        // goes to the field reader.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        return new FixedValue(JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context), json,
                "value", TypeHelpersKt.TYPE_HELPER_INT, allowPropertyOverride, parent != null ? parent.value : null,
                ParsingConvertersKt.NUMBER_TO_INT));
    }
}
