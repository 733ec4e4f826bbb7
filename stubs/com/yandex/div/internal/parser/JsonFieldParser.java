package com.yandex.div.internal.parser;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for DivKit's JsonFieldParser: reads and writes the properties of a template. A property
 * is given under its key, or refers to a key of the data as "$key": "name"; when it is neither, a
 * template inherits its parent's field, else the field is NULL.
 */
public final class JsonFieldParser {
    private JsonFieldParser() {
    }

    private interface Reader {
        Object read(Object raw) throws JSONException;
    }

    private static Field read(ParsingContext context, JSONObject json, String key, boolean overridable, Field parent,
                              boolean required, Reader reader) throws JSONException {
        Object raw = JsonExpressionParser.opt(json, key);
        if (raw != null) {
            try {
                return Field.value(reader.read(raw), overridable);
            } catch (ParsingException e) {
                if (required) {
                    throw e;
                }
                context.logError(e);
            }
        }
        Object reference = JsonExpressionParser.opt(json, "$" + key);
        if (reference instanceof String) {
            return Field.reference((String) reference, overridable);
        }
        return parent != null ? parent.inherit(overridable) : Field.nullField(overridable);
    }

    private static Reader expressionReader(JSONObject json, String key, TypeHelper typeHelper, Function1<Object, Object> converter) {
        return raw -> JsonExpressionParser.toExpression(json, key, raw, typeHelper, converter, null);
    }

    public static Field readFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                                boolean overridable, Field parent) throws JSONException {
        return readFieldWithExpression(context, json, key, typeHelper, overridable, parent, null);
    }

    public static Field readFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                                boolean overridable, Field parent, Function1<Object, Object> converter) throws JSONException {
        return read(context, json, key, overridable, parent, true, expressionReader(json, key, typeHelper, converter));
    }

    public static Field readOptionalFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                                        boolean overridable, Field parent) throws JSONException {
        return readOptionalFieldWithExpression(context, json, key, typeHelper, overridable, parent, null);
    }

    public static Field readOptionalFieldWithExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                                        boolean overridable, Field parent, Function1<Object, Object> converter) throws JSONException {
        return read(context, json, key, overridable, parent, false, expressionReader(json, key, typeHelper, converter));
    }

    private static EntityTemplate readTemplate(ParsingContext context, JSONObject json, String key, Object raw,
                                               EntityTemplate parent, Lazy parser) throws JSONException {
        if (!(raw instanceof JSONObject)) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        return ((TemplateDeserializer) parser.getValue()).deserialize(context, parent, raw);
    }

    /** A nested template, read over the parent field's template when there is one. */
    public static Field readField(ParsingContext context, JSONObject json, String key, boolean overridable, Field parent,
                                  Lazy parser) throws JSONException {
        EntityTemplate parentTemplate = parent != null && parent.kind == Field.VALUE ? (EntityTemplate) parent.value : null;
        return read(context, json, key, overridable, parent, true,
                raw -> readTemplate(context, json, key, raw, parentTemplate, parser));
    }

    /** A list of nested templates; a list or an item that is not valid is skipped. */
    public static Field readOptionalListField(ParsingContext context, JSONObject json, String key, boolean overridable,
                                              Field parent, Lazy parser) throws JSONException {
        return read(context, json, key, overridable, parent, false, raw -> {
            if (!(raw instanceof JSONArray)) {
                throw ParsingExceptionKt.typeMismatch(json, key, raw);
            }
            JSONArray array = (JSONArray) raw;
            List<EntityTemplate> items = new ArrayList<>();
            for (int i = 0; i < array.length(); i++) {
                try {
                    items.add(readTemplate(context, json, key, array.get(i), null, parser));
                } catch (ParsingException e) {
                    context.logError(e);
                }
            }
            return items;
        });
    }

    private static void write(JSONObject json, String key, Field field, Function1<Object, Object> valueToJson) {
        if (field == null) {
            return;
        }
        if (field.kind == Field.VALUE && field.value != null) {
            JsonPropertyParser.put(json, key, valueToJson.invoke(field.value));
        } else if (field.kind == Field.REFERENCE) {
            JsonPropertyParser.put(json, "$" + key, field.reference);
        }
    }

    public static void writeExpressionField(ParsingContext context, JSONObject json, String key, Field field) {
        writeExpressionField(context, json, key, field, null);
    }

    public static void writeExpressionField(ParsingContext context, JSONObject json, String key, Field field,
                                            Function1<Object, Object> converter) {
        write(json, key, field, v -> JsonExpressionParser.toJson((Expression) v, converter));
    }

    /** A plain or expression property. */
    public static void writeField(ParsingContext context, JSONObject json, String key, Field field) {
        write(json, key, field, v -> v instanceof Expression ? JsonExpressionParser.toJson((Expression) v, null) : v);
    }

    public static void writeField(ParsingContext context, JSONObject json, String key, Field field, Lazy serializer) {
        write(json, key, field, v -> ((Serializer) serializer.getValue()).serialize(context, v));
    }

    public static void writeListField(ParsingContext context, JSONObject json, String key, Field field, Lazy serializer) {
        write(json, key, field, v -> {
            JSONArray array = new JSONArray();
            for (Object item : (List<?>) v) {
                array.put(((Serializer) serializer.getValue()).serialize(context, item));
            }
            return array;
        });
    }
}
