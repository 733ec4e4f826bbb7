/*
 * Converts a TemplateValue, either fixed or relative, to and from JSON by delegating to parsers
 * that it fetches lazily from DivComponents. Deserializing reads "type". If that names a template
 * registered in the parsing context, the template's subtype replaces the type and its value
 * becomes the parent for the new one. Fixed values go to the fixed parser; relative ones are read
 * here as a double field under "value". Serializing dispatches on the subtype.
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

public final class ValueTemplateSerializer implements Serializer, Deserializer {
    public final DivComponents parent;

    public ValueTemplateSerializer(DivComponents divComponents) {
        this.parent = divComponents;
    }

    public final JSONObject serializeValue(ParsingContext parsingContext, TemplateValue templateValue) {
        if (templateValue instanceof FixedValueTemplate) {
            return this.parent.fixedValueParser.getValue().serialize(parsingContext, ((FixedValueTemplate) templateValue).value);
        }
        if (templateValue instanceof RelativeValueTemplate) {
            return this.parent.relativeValueParser.getValue().serialize(parsingContext, ((RelativeValueTemplate) templateValue).value);
        }
        // Any TemplateValue subtype other than the two handled ones is rejected.
        throw new TemplateTypeException(0);
    }

    @Override
    public final Object deserialize(ParsingContext parsingContext, Object data) throws JSONException {
        JSONObject json = (JSONObject) data;
        String type = JsonPropertyParser.readString(parsingContext, json, "type");
        // This lets "type" hold the name of a registered template as well as a literal kind.
        EntityTemplate jsonTemplateParent = parsingContext.getTemplates().get(type);
        TemplateValue templateValue = jsonTemplateParent instanceof TemplateValue ? (TemplateValue) jsonTemplateParent : null;
        // a parent template decides the type
        if (templateValue != null) {
            if (templateValue instanceof FixedValueTemplate) {
                type = "fixed";
            } else {
                if (!(templateValue instanceof RelativeValueTemplate)) {
                    throw new TemplateTypeException(0);
                }
                type = "relative";
            }
        }
        // For example, a type naming a registered FixedValueTemplate has become "fixed" by now,
        // and that template's value is passed to the fixed parser as the parent.
        if (AbstractLock.areEqual(type, "fixed")) {
            FixedValueParser fixedParser = this.parent.fixedValueParser.getValue();
            Object parentValue = null;
            // In this branch a template that is present is a FixedValueTemplate, since any other
            // subtype has already set the type to "relative".
            if (templateValue != null) {
                if (templateValue instanceof FixedValueTemplate) {
                    parentValue = ((FixedValueTemplate) templateValue).value;
                } else {
                    if (!(templateValue instanceof RelativeValueTemplate)) {
                        throw new TemplateTypeException(0);
                    }
                    parentValue = ((RelativeValueTemplate) templateValue).value;
                }
            }
            return new FixedValueTemplate(fixedParser.deserialize(parsingContext, (FixedValue) parentValue, json));
        }
        if (!AbstractLock.areEqual(type, "relative")) {
            // A type that is neither "fixed" nor "relative" and names no template, such as
            // "absolute", ends here with a type mismatch.
            throw ParsingExceptionKt.typeMismatch(json, "type", type);
        }
        // loads the lazily created parser
        this.parent.relativeValueParser.getValue();
        Object parentValue;
        if (templateValue != null) {
            if (templateValue instanceof FixedValueTemplate) {
                parentValue = ((FixedValueTemplate) templateValue).value;
            } else {
                if (!(templateValue instanceof RelativeValueTemplate)) {
                    throw new TemplateTypeException(0);
                }
                parentValue = ((RelativeValueTemplate) templateValue).value;
            }
        } else {
            parentValue = null;
        }
        RelativeValue relativeValue = (RelativeValue) parentValue;
        boolean allowPropertyOverride = parsingContext.getAllowPropertyOverride();
        // The nested read uses a context with property override restricted, while the flag comes
        // from the outer context. The parent's value field, if any, is passed as the parent, and
        // NUMBER_TO_DOUBLE turns JSON numbers into doubles.
        Field field = JsonFieldParser.readFieldWithExpression(ParsingContextKt.restrictPropertyOverride(parsingContext),
                json, "value", TypeHelpersKt.TYPE_HELPER_DOUBLE, allowPropertyOverride, relativeValue != null ? relativeValue.value : null,
                ParsingConvertersKt.NUMBER_TO_DOUBLE);
        return new RelativeValueTemplate(new RelativeValue(field));
    }

    @Override
    public final Object serialize(ParsingContext parsingContext, Object value) {
        // A value that is not a TemplateValue fails this cast with ClassCastException.
        return serializeValue(parsingContext, (TemplateValue) value);
    }
}
