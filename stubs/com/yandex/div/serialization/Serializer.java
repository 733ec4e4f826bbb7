package com.yandex.div.serialization;

/** Stand-in for DivKit's Serializer: writes a value as JSON. */
public interface Serializer {
    Object serialize(ParsingContext context, Object value);
}
