package com.yandex.div.json;

import org.json.JSONObject;

/** Stand-in for DivKit's JSONSerializable: an object that writes itself as JSON. */
public interface JSONSerializable {
    JSONObject writeToJSON();
}
