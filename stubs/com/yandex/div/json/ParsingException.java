package com.yandex.div.json;

import org.json.JSONException;

/** Stand-in for DivKit's ParsingException: a JSON value missing, of the wrong type or invalid. */
public class ParsingException extends JSONException {
    public ParsingException(String message) {
        super(message);
    }
}
