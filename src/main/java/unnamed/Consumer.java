/*
 * Adapts HeadersBuilder.appendAll into a Kotlin Function2, so it can serve as a name-to-values
 * callback.
 */
package unnamed;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Appends each name's values to a builder (kind 1: a request's parameters, 2: the extra values). */
public final class Consumer implements Function2<String, List<String>, Unit> {
    private final HeadersBuilder builder;
    public final int kind;

    public Consumer(HeadersBuilder builder, int kind) {
        this.builder = builder;
        this.kind = kind;
    }

    @Override
    public Unit invoke(String name, List<String> values) {
        builder.appendAll(name, values);
        // A Java Function2 must return Unit.INSTANCE to mean that no value is returned.
        return Unit.INSTANCE;
    }
}
