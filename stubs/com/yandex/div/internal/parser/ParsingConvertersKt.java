package com.yandex.div.internal.parser;

import android.net.Uri;

import kotlin.jvm.functions.Function1;

/**
 * Stand-in for DivKit's JSON value converters. A converter throws (ClassCastException,
 * IllegalArgumentException) on a value it can't convert; the parsers report that as a wrong type.
 */
public final class ParsingConvertersKt {
    private ParsingConvertersKt() {
    }

    public static final Function1<Object, Object> NUMBER_TO_INT = v -> ((Number) v).longValue();
    public static final Function1<Object, Object> NUMBER_TO_DOUBLE = v -> ((Number) v).doubleValue();
    public static final Function1<Object, Object> ANY_TO_BOOLEAN = v -> {
        if (v instanceof Number) {
            int i = ((Number) v).intValue();
            if (i == 0 || i == 1) {
                return i == 1;
            }
            throw new IllegalArgumentException("Not a boolean: " + v);
        }
        return (Boolean) v;
    };
    public static final Function1<Object, Object> ANY_TO_URI = v -> Uri.parse((String) v);
    public static final Function1<Object, Object> URI_TO_STRING = v -> v.toString();
    /** "#RGB", "#ARGB", "#RRGGBB" or "#AARRGGBB" to an ARGB int. */
    public static final Function1<Object, Object> STRING_TO_COLOR_INT = v -> {
        String s = (String) v;
        if (!s.startsWith("#")) {
            throw new IllegalArgumentException("Not a colour: " + s);
        }
        String hex = s.substring(1);
        if (hex.length() == 3 || hex.length() == 4) {
            StringBuilder b = new StringBuilder();
            for (char c : hex.toCharArray()) {
                b.append(c).append(c);
            }
            hex = b.toString();
        }
        if (hex.length() == 6) {
            hex = "FF" + hex;
        }
        if (hex.length() != 8) {
            throw new IllegalArgumentException("Not a colour: " + s);
        }
        return (int) Long.parseLong(hex, 16);
    };
    public static final Function1<Object, Object> COLOR_INT_TO_STRING = v -> String.format("#%08X", (Integer) v);
}
