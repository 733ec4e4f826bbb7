/*
 * Reads a div template from JSON by first resolving the type string against the context's stored
 * templates and then reading the one field of the matching kind. Fields fall back to values in a
 * base template. Writing goes the other way, handing each template's data to the matching parser
 * from the shared components.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads and writes div templates: {"type": "text" | "container" | <a named template>, ...}. A named
 * div template decides the kind and gives the fallback properties, as does the parent template.
 */
public final class DivTemplateParser implements Serializer, TemplateDeserializer {
    public final DivComponents components;

    public DivTemplateParser(DivComponents components) {
        this.components = components;
    }

    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        // The raw type may be a built-in kind or the name of a template stored in the context.
        String type = JsonPropertyParser.readString(context, json, "type");
        EntityTemplate named = context.getTemplates().get(type);
        // A stored div template found under that name becomes the base. When the lookup finds no
        // div template, the parent is the base.
        EntityTemplate base = named instanceof DivTemplate ? named : parent;
        // For example, {"type": "title"} with a TextTemplate stored under title is read as text,
        // and title's value serves as the fallback.
        if (named instanceof TextTemplate) {
            type = "text";
        } else if (named instanceof ContainerTemplate) {
            type = "container";
        }
        // The flag is taken from the outer context before restrictPropertyOverride makes the
        // nested context used for the field reads below.
        boolean allowPropertyOverride = context.getAllowPropertyOverride();
        ParsingContext nested = ParsingContextKt.restrictPropertyOverride(context);
        if ("text".equals(type)) {
            // A base of another kind, or no base at all, gives a null fallback.
            Field fallback = base instanceof TextTemplate ? ((TextTemplate) base).data.value : null;
            return new TextTemplate(new TextTemplateData(JsonFieldParser.readFieldWithExpression(nested, json, "value",
                    TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, fallback)));
        }
        if ("container".equals(type)) {
            Field fallback = base instanceof ContainerTemplate ? ((ContainerTemplate) base).data.orientation : null;
            // Orientation is optional, and its string form is turned into a value through the
            // parser's converter.
            return new ContainerTemplate(new ContainerTemplateData(JsonFieldParser.readOptionalFieldWithExpression(nested, json,
                    "orientation", ContainerTemplateParser.TYPE_HELPER_ORIENTATION, allowPropertyOverride, fallback,
                    ContainerTemplateParser.STRING_TO_ORIENTATION)));
        }
        // Any other type, including an unknown name, ends in a type-mismatch parsing error.
        throw ParsingExceptionKt.typeMismatch(json, "type", type);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        if (value instanceof TextTemplate) {
            return components.textTemplateParser.getValue().serialize(context, ((TextTemplate) value).data);
        }
        if (value instanceof ContainerTemplate) {
            return components.containerTemplateParser.getValue().serialize(context, ((ContainerTemplate) value).data);
        }
        // Templates other than text or container cannot be written and throw here.
        throw new TemplateTypeException(0);
    }
}
