package com.yandex.div.internal.template;

/**
 * Stand-in for DivKit's template Field: a template property that is absent (NULL), given (VALUE),
 * or a reference ("$key": "name") to the key "name" of the data the template is used with.
 */
public final class Field<T> {
    public static final int NULL = 0;
    public static final int VALUE = 1;
    public static final int REFERENCE = 2;

    public final int kind;
    public final T value;
    public final String reference;
    public final boolean overridable;

    private Field(int kind, T value, String reference, boolean overridable) {
        this.kind = kind;
        this.value = value;
        this.reference = reference;
        this.overridable = overridable;
    }

    public static <T> Field<T> nullField(boolean overridable) {
        return new Field<>(NULL, null, null, overridable);
    }

    public static <T> Field<T> value(T value, boolean overridable) {
        return new Field<>(VALUE, value, null, overridable);
    }

    public static <T> Field<T> reference(String reference, boolean overridable) {
        return new Field<>(REFERENCE, null, reference, overridable);
    }

    /** This field as seen from a template that inherits it. */
    public Field<T> inherit(boolean overridable) {
        return new Field<>(kind, value, reference, overridable);
    }
}
