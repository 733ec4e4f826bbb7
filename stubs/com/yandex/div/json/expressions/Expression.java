package com.yandex.div.json.expressions;

import java.util.Objects;

/**
 * Stand-in for DivKit's Expression: a property value that is either a constant or an expression
 * text ("@{...}") kept as written. Expressions are read and written back; they are not evaluated.
 */
public abstract class Expression<T> {

    public static <T> Expression<T> constant(T value) {
        return new Constant<>(value);
    }

    /** True for a JSON value holding expression text. */
    public static boolean mayBeExpression(Object raw) {
        return raw instanceof String && ((String) raw).contains("@{");
    }

    public static <T> Expression<T> raw(String text) {
        return new Raw<>(text);
    }

    public static final class Constant<T> extends Expression<T> {
        public final T value;

        Constant(T value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Constant && Objects.equals(value, ((Constant<?>) o).value);
        }

        @Override
        public int hashCode() {
            return Objects.hashCode(value);
        }

        @Override
        public String toString() {
            return String.valueOf(value);
        }
    }

    public static final class Raw<T> extends Expression<T> {
        public final String text;

        Raw(String text) {
            this.text = text;
        }

        @Override
        public boolean equals(Object o) {
            return o instanceof Raw && text.equals(((Raw<?>) o).text);
        }

        @Override
        public int hashCode() {
            return text.hashCode();
        }

        @Override
        public String toString() {
            return text;
        }
    }
}
