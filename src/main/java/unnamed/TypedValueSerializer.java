/*
 * Converts value templates between JSON and two kinds, text and url. serialize checks the runtime
 * class and hands the data to the matching parser that the registry creates lazily. deserialize
 * reads "type", resolves a type that names a registered value template to that template's kind,
 * and takes the template's data as the parent value. It then parses the "value" field as a string
 * or a URI and wraps it in the matching template. A type that is neither kind fails with a
 * type-mismatch parsing error.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

public final class TypedValueSerializer implements Serializer, Deserializer {

    public final DivComponents registry;

    public TypedValueSerializer(DivComponents registry) {
        this.registry = registry;
    }

    public final JSONObject serializeValue(ParsingContext context, ValueTemplate value) {
        if (value instanceof TextTemplate) {
            return registry.textTemplateParser.getValue().serialize(context, ((TextTemplate) value).data);
        }
        if (value instanceof UrlTemplate) {
            return registry.urlTemplateParser.getValue().serialize(context, ((UrlTemplate) value).data);
        }
        // Any other ValueTemplate subclass is rejected.
        throw new TemplateTypeException(0);
    }

    @Override
    public final Object serialize(ParsingContext context, Object value) {
        return serializeValue(context, (ValueTemplate) value);
    }

    @Override
    public final Object deserialize(ParsingContext context, Object src_raw) throws JSONException {
        final JSONObject src = (JSONObject) src_raw;
        String type = JsonPropertyParser.readString(context, src, "type");

        // If "myLink" is registered as a UrlTemplate, "type": "myLink" resolves to "url", and the
        // template's value becomes the fallback for "value".
        EntityTemplate entityTemplate = context.getTemplates().get(type);
        // A missing template, or one that is not a ValueTemplate, leaves the type string as read.
        ValueTemplate parent = entityTemplate instanceof ValueTemplate ? (ValueTemplate) entityTemplate : null;
        if (parent != null) {
            if (parent instanceof TextTemplate) {
                type = "text";
            } else if (parent instanceof UrlTemplate) {
                type = "url";
            } else {
                throw new TemplateTypeException(0);
            }
        }

        ValueTemplate result;

        if (Intrinsics.areEqual(type, "text")) {
            // Initializes the lazily created parser.
            this.registry.textTemplateParser.getValue();
            Object parentData = null;
            if (parent != null) {
                if (parent instanceof TextTemplate) {
                    parentData = ((TextTemplate) parent).data;
                } else if (parent instanceof UrlTemplate) {
                    parentData = ((UrlTemplate) parent).data;
                } else {
                    throw new TemplateTypeException(0);
                }
            }
            // After the remapping above, a non-null parent here is a TextTemplate, so the cast
            // matches.
            TextTemplateData template = (TextTemplateData) parentData;
            boolean allowPropertyOverride = context.getAllowPropertyOverride();
            // The override flag is read from the original context before restrictPropertyOverride
            // builds the context used for the field; the parent's value field is the fallback when
            // "value" is absent.
            Field field = JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context),
                    src, "value", TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride,
                    template != null ? template.value : null);
            result = new TextTemplate(new TextTemplateData(field));
        } else if (Intrinsics.areEqual(type, "url")) {
            // Initializes the lazily created parser.
            this.registry.urlTemplateParser.getValue();
            Object parentData = null;
            if (parent != null) {
                if (parent instanceof TextTemplate) {
                    parentData = ((TextTemplate) parent).data;
                } else if (parent instanceof UrlTemplate) {
                    parentData = ((UrlTemplate) parent).data;
                } else {
                    throw new TemplateTypeException(0);
                }
            }
            // A non-null parent here is a UrlTemplate, so the cast matches.
            UrlTemplateData template = (UrlTemplateData) parentData;
            boolean allowPropertyOverride = context.getAllowPropertyOverride();
            // ANY_TO_URI converts the raw JSON value into a URI before the URI type helper checks
            // it.
            Field field = JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(context),
                    src, "value", TypeHelpersKt.TYPE_HELPER_URI, allowPropertyOverride,
                    template != null ? template.value : null,
                    ParsingConvertersKt.ANY_TO_URI);
            result = new UrlTemplate(new UrlTemplateData(field));
        } else {
            // Reached for any type that is neither "text" nor "url" and was not resolved through a
            // template.
            throw ParsingExceptionKt.typeMismatch(src, "type", type);
        }

        return result;
    }
}
