package com.yandex.div.internal.parser;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.ParsingException;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for DivKit's JsonFieldResolver: resolves a template's field with the data JSON. The data's
 * own value under the key wins when the field is NULL or overridable; else a VALUE field gives its
 * value and a REFERENCE field the data's value under the referred key. A nested template resolves
 * with the data's object under its key.
 */
public final class JsonFieldResolver {
    private JsonFieldResolver() {
    }

    /** The data key to read, or null when the field's own value is used. */
    private static String dataKey(Field field, JSONObject data, String key) {
        if (field == null || field.kind == Field.NULL || (field.overridable && JsonExpressionParser.opt(data, key) != null)) {
            return key;
        }
        return field.kind == Field.REFERENCE ? field.reference : null;
    }

    private static Expression resolve(ParsingContext context, Field field, JSONObject data, String key, TypeHelper typeHelper,
                                      Function1<Object, Object> converter, ValueValidator validator) throws ParsingException {
        String dataKey = dataKey(field, data, key);
        if (dataKey == null) {
            return (Expression) field.value;
        }
        Object raw = JsonExpressionParser.opt(data, dataKey);
        if (raw == null) {
            throw ParsingExceptionKt.missingValue(data, dataKey);
        }
        return JsonExpressionParser.toExpression(data, dataKey, raw, typeHelper, converter, validator);
    }

    public static Expression resolveExpression(ParsingContext context, Field field, JSONObject data, String key,
                                               TypeHelper typeHelper, Function1<Object, Object> converter) throws JSONException {
        return resolve(context, field, data, key, typeHelper, converter, null);
    }

    /** An optional expression: missing or not valid gives the default (the error goes to the context). */
    public static Expression resolveOptionalExpression(ParsingContext context, Field field, JSONObject data, String key,
                                                       TypeHelper typeHelper, Function1<Object, Object> converter,
                                                       ValueValidator validator, Expression defaultValue) {
        String dataKey = dataKey(field, data, key);
        if (dataKey != null && JsonExpressionParser.opt(data, dataKey) == null) {
            return defaultValue;
        }
        try {
            return resolve(context, field, data, key, typeHelper, converter, validator);
        } catch (ParsingException e) {
            context.logError(e);
            return defaultValue;
        }
    }

    /** An optional nested entity: a template resolved with the data, or read from the data; else null. */
    public static Object resolveOptional(ParsingContext context, Field field, JSONObject data, String key,
                                         Lazy resolver, Lazy parser) throws JSONException {
        String dataKey = dataKey(field, data, key);
        if (dataKey == null) {
            JSONObject nested = data.optJSONObject(key);
            return field.value == null ? null : ((TemplateResolver) resolver.getValue())
                    .resolve(context, (EntityTemplate) field.value, nested != null ? nested : new JSONObject());
        }
        Object raw = JsonExpressionParser.opt(data, dataKey);
        if (raw == null) {
            return null;
        }
        try {
            return ((Deserializer) parser.getValue()).deserialize(context, raw);
        } catch (ParsingException e) {
            context.logError(e);
            return null;
        }
    }
}
