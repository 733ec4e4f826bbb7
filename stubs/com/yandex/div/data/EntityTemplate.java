package com.yandex.div.data;

/** Stand-in for DivKit's EntityTemplate: the mark of a template that resolves into an entity. */
public interface EntityTemplate<T> {
}
