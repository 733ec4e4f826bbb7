/*
 * Writes a RelativeValue template to JSON: the type tag goes in first, then the value field
 * through the library's expression-field writer.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** Writes a relative value template: {"type": "relative", "value": <double>}. */
public final class RelativeValueParser {

    public JSONObject serialize(ParsingContext context, RelativeValue template) {
        JSONObject json = FlagUtil.createTypedObject(context, "type", "relative");
        JsonFieldParser.writeExpressionField(context, json, "value", template.value);
        return json;
    }
}
