package com.yandex.div.internal.parser;

import kotlin.jvm.functions.Function1;

/** Stand-in for DivKit's TypeHelper: the type a property's value must have, and its default. */
public final class TypeHelper<T> {
    private final T typeDefault;
    private final Function1<Object, Boolean> validator;

    private TypeHelper(T typeDefault, Function1<Object, Boolean> validator) {
        this.typeDefault = typeDefault;
        this.validator = validator;
    }

    public static <T> TypeHelper<T> from(T typeDefault, Function1<Object, Boolean> validator) {
        return new TypeHelper<>(typeDefault, validator);
    }

    public T getTypeDefault() {
        return typeDefault;
    }

    public boolean isTypeValid(Object value) {
        return value != null && validator.invoke(value);
    }
}
