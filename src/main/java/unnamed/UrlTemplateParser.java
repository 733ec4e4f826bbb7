/*
 * serialize first creates the object that carries the "url" type, then adds the value expression
 * to it and returns that same object.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** Writes a url template: {"type": "url", "value": ...}. */
public final class UrlTemplateParser {

    public JSONObject serialize(ParsingContext context, UrlTemplateData template) {
        JSONObject json = FlagUtil.createTypedObject(context, "type", "url");
        JsonFieldParser.writeExpressionField(context, json, "value", template.value);
        return json;
    }
}
