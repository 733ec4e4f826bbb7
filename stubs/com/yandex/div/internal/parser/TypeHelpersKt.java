package com.yandex.div.internal.parser;

import android.net.Uri;

/** Stand-in for DivKit's built-in type helpers. Integers are Long and colours Integer. */
public final class TypeHelpersKt {
    private TypeHelpersKt() {
    }

    public static final TypeHelper<String> TYPE_HELPER_STRING = TypeHelper.from("", v -> v instanceof String);
    public static final TypeHelper<Long> TYPE_HELPER_INT = TypeHelper.from(0L, v -> v instanceof Long);
    public static final TypeHelper<Double> TYPE_HELPER_DOUBLE = TypeHelper.from(0.0, v -> v instanceof Double);
    public static final TypeHelper<Boolean> TYPE_HELPER_BOOLEAN = TypeHelper.from(false, v -> v instanceof Boolean);
    public static final TypeHelper<Integer> TYPE_HELPER_COLOR = TypeHelper.from(0, v -> v instanceof Integer);
    public static final TypeHelper<Uri> TYPE_HELPER_URI = TypeHelper.from(Uri.EMPTY, v -> v instanceof Uri);
}
