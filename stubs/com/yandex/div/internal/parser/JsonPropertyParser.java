package com.yandex.div.internal.parser;

import com.yandex.div.json.ParsingExceptionKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.Lazy;

/** Stand-in for DivKit's JsonPropertyParser: reads and writes plain and nested-object properties. */
public final class JsonPropertyParser {
    private JsonPropertyParser() {
    }

    static void put(JSONObject json, String key, Object value) {
        try {
            json.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    /** A required nested object, read by the deserializer the lazy holds. */
    public static Object read(ParsingContext context, JSONObject json, String key, Lazy parser) throws JSONException {
        Object raw = JsonExpressionParser.opt(json, key);
        if (raw == null) {
            throw ParsingExceptionKt.missingValue(json, key);
        }
        if (!(raw instanceof JSONObject)) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        return ((Deserializer) parser.getValue()).deserialize(context, raw);
    }

    /** An optional nested object: null when absent or not valid (the error goes to the context). */
    public static Object readOptional(ParsingContext context, JSONObject json, String key, Lazy parser) {
        if (JsonExpressionParser.opt(json, key) == null) {
            return null;
        }
        try {
            return read(context, json, key, parser);
        } catch (JSONException | RuntimeException e) {
            context.logError(e);
            return null;
        }
    }

    public static String readString(ParsingContext context, JSONObject json, String key) throws JSONException {
        Object raw = JsonExpressionParser.opt(json, key);
        if (raw == null) {
            throw ParsingExceptionKt.missingValue(json, key);
        }
        if (!(raw instanceof String)) {
            throw ParsingExceptionKt.typeMismatch(json, key, raw);
        }
        return (String) raw;
    }

    public static void write(ParsingContext context, JSONObject json, String key, Object value, Lazy serializer) {
        if (value != null) {
            put(json, key, ((Serializer) serializer.getValue()).serialize(context, value));
        }
    }

    public static void write(ParsingContext context, JSONObject json, String key, Object value) {
        if (value != null) {
            put(json, key, value);
        }
    }
}
