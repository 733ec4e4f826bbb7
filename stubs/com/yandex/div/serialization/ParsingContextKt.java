package com.yandex.div.serialization;

/** Stand-in for DivKit's ParsingContext helpers. */
public final class ParsingContextKt {
    private ParsingContextKt() {
    }

    /** The same context for nested reads, where properties may no longer be overridden. */
    public static ParsingContext restrictPropertyOverride(ParsingContext context) {
        return context.getAllowPropertyOverride()
                ? new ParsingContext(context.getTemplates(), false, context.errors) : context;
    }
}
