package com.yandex.div.json;

import org.json.JSONObject;

/** Stand-in for DivKit's parsing-error factories. */
public final class ParsingExceptionKt {
    private ParsingExceptionKt() {
    }

    public static ParsingException typeMismatch(JSONObject json, String key, Object value) {
        return new ParsingException("Value '" + value + "' for key '" + key + "' has a wrong type");
    }

    public static ParsingException missingValue(JSONObject json, String key) {
        return new ParsingException("Value for key '" + key + "' is missing");
    }

    public static ParsingException invalidValue(JSONObject json, String key, Object value) {
        return new ParsingException("Value '" + value + "' for key '" + key + "' is not valid");
    }
}
