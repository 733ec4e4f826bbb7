package com.yandex.div.internal.parser;

/** Stand-in for DivKit's ValueValidator: a rule a property's value must meet. */
public interface ValueValidator<T> {
    boolean isValid(T value);
}
