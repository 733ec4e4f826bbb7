/*
 * serialize turns a template back into JSON. parse resolves the template's value field against a
 * data object into a TextData.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Writes a text template ({"type": "text", "value": ...}) and resolves it with its data. */
public final class TextTemplateParser {

    public JSONObject serialize(ParsingContext context, TextTemplateData template) {
        // The object starts with "type": "text", which tells a reader the template's kind.
        JSONObject json = FlagUtil.createTypedObject(context, "type", "text");
        // The value field is written as an expression under "value", the same key that parse
        // reads.
        JsonFieldParser.writeExpressionField(context, json, "value", template.value);
        return json;
    }

    public static TextData parse(ParsingContext context, TextTemplateData template, JSONObject data) throws JSONException {
        // Resolves "value" from the template field and the data as a string expression. A
        // JSONException raised while resolving reaches the caller.
        return new TextData(JsonFieldResolver.resolveExpression(context, template.value, data, "value",
                TypeHelpersKt.TYPE_HELPER_STRING, null));
    }
}
