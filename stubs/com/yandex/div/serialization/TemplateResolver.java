package com.yandex.div.serialization;

import com.yandex.div.data.EntityTemplate;

import org.json.JSONException;

/** Stand-in for DivKit's TemplateResolver: resolves a template with its data JSON into an entity. */
public interface TemplateResolver {
    Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException;
}
