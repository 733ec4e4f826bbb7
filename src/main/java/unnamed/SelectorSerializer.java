/*
 * Converts selector item templates to and from JSON through the parent's div template parser,
 * covering three fields: div, id and selector. serialize simply casts and delegates to
 * writeTemplate. deserialize builds a new template, falling back to the previous template's fields
 * where the JSON supplies none.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class SelectorSerializer implements Serializer, TemplateDeserializer {
    public final DivComponents parent;

    public SelectorSerializer(DivComponents component) {
        this.parent = component;
    }

    public final JSONObject writeTemplate(ParsingContext context, SelectorItemTemplate value) {
        JSONObject result = new JSONObject();
        // The div field goes through the parent's divTemplateParser, while id and selector are
        // written as expression fields, so expression values survive the round trip.
        JsonFieldParser.writeField(context, result, "div", value.div, parent.divTemplateParser);
        JsonFieldParser.writeExpressionField(context, result, "id", value.id);
        JsonFieldParser.writeExpressionField(context, result, "selector", value.selector);
        return result;
    }

    @Override
    public final EntityTemplate deserialize(ParsingContext context, EntityTemplate previous, Object value) throws JSONException {
        SelectorItemTemplate template = (SelectorItemTemplate) previous;
        JSONObject jsonObject = (JSONObject) value;
        // The override flag is read from the incoming context and passed to each read explicitly,
        // while the reads themselves use the context returned by restrictPropertyOverride.
        boolean typedParent = context.getAllowPropertyOverride();
        ParsingContext context2 = ParsingContextKt.restrictPropertyOverride(context);
        // With no previous template every fallback is null. id is read with the string type
        // helper; selector is read with the boolean helper and converted through ANY_TO_BOOLEAN.
        return new SelectorItemTemplate(
                JsonFieldParser.readField(context2, jsonObject, "div", typedParent, template != null ? template.div : null, parent.divTemplateParser),
                JsonFieldParser.readOptionalFieldWithExpression(context2, jsonObject, "id", TypeHelpersKt.TYPE_HELPER_STRING, typedParent, template != null ? template.id : null),
                JsonFieldParser.readOptionalFieldWithExpression(context2, jsonObject, "selector", TypeHelpersKt.TYPE_HELPER_BOOLEAN, typedParent, template != null ? template.selector : null, ParsingConvertersKt.ANY_TO_BOOLEAN));
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return writeTemplate(context, (SelectorItemTemplate) value);
    }
}
