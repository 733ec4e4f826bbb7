package com.yandex.div.internal.parser;

import com.yandex.div.json.ParsingException;
import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/** Stand-in for DivKit's JsonExpressionParser: reads and writes expression properties of an entity. */
public final class JsonExpressionParser {
    private JsonExpressionParser() {
    }

    /** The value under key, or null when it is absent or JSON null. */
    static Object opt(JSONObject json, String key) {
        Object raw = json.opt(key);
        return raw == JSONObject.NULL ? null : raw;
    }

    /** One JSON value as an expression: expression text is kept, anything else converted and checked. */
    static Expression toExpression(JSONObject json, String key, Object raw, TypeHelper<?> typeHelper,
                                   Function1<Object, Object> converter, ValueValidator validator) throws ParsingException {
        // An expression string is kept as bare text, with no converter, type check or validator
        // attached. DivKit's own parser keeps these with the expression and applies them when the
        // expression is evaluated.
        if (Expression.mayBeExpression(raw)) {
            return Expression.raw((String) raw);
        }
        Object value;
        try {
            value = converter == null ? raw : converter.invoke(raw);
        } catch (RuntimeException e) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        if (!typeHelper.isTypeValid(value)) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        if (validator != null && !validator.isValid(value)) {
            throw ParsingExceptionKt.invalidValue(json, key, raw);
        }
        return Expression.constant(value);
    }

    /** The JSON form of an expression: its text, or its constant through the converter. */
    static Object toJson(Expression expression, Function1<Object, Object> converter) {
        if (expression instanceof Expression.Raw) {
            return ((Expression.Raw) expression).text;
        }
        Object value = ((Expression.Constant) expression).value;
        return converter == null || value == null ? value : converter.invoke(value);
    }

    public static Expression readExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                            Function1<Object, Object> converter) throws JSONException {
        return readExpression(context, json, key, typeHelper, converter, null);
    }

    public static Expression readExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                            Function1<Object, Object> converter, ValueValidator validator) throws JSONException {
        Object raw = opt(json, key);
        if (raw == null) {
            throw ParsingExceptionKt.missingValue(json, key);
        }
        return toExpression(json, key, raw, typeHelper, converter, validator);
    }

    /** An optional property: absent or not valid gives the fallback (the error goes to the context). */
    public static Expression readOptionalExpression(ParsingContext context, JSONObject json, String key, TypeHelper typeHelper,
                                                    Function1<Object, Object> converter, ValueValidator validator,
                                                    Expression fallback) {
        Object raw = opt(json, key);
        if (raw == null) {
            return fallback;
        }
        try {
            return toExpression(json, key, raw, typeHelper, converter, validator);
        } catch (ParsingException e) {
            context.logError(e);
            return fallback;
        }
    }

    public static void writeExpression(ParsingContext context, JSONObject json, String key, Expression expression) {
        writeExpression(context, json, key, expression, null);
    }

    public static void writeExpression(ParsingContext context, JSONObject json, String key, Expression expression,
                                       Function1<Object, Object> converter) {
        if (expression != null) {
            JsonPropertyParser.put(json, key, toJson(expression, converter));
        }
    }
}
