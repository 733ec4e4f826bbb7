package com.yandex.div.json;

import com.yandex.div.data.EntityTemplate;

/** Stand-in for DivKit's JsonTemplate: a template read from JSON (its resolvers live apart). */
public interface JsonTemplate<T> extends EntityTemplate<T> {
}
