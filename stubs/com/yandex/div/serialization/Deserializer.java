package com.yandex.div.serialization;

import org.json.JSONException;

/** Stand-in for DivKit's Deserializer: reads a value from JSON. */
public interface Deserializer {
    Object deserialize(ParsingContext context, Object data) throws JSONException;
}
