/*
 * Accepts a name and its list of values, asks the filter about each value, keeps the accepted ones
 * in their original order, and appends them to the shared builder with one call per name.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Copies each name's values that the filter keeps into a builder; a name left empty is skipped. */
public final class EntryForwarder implements Function2<String, List<String>, Unit> {
    private final HeadersBuilder builder;
    /**
     * A raw Function2 called with the name and one value; its result is cast to Boolean, so it
     * must return a non-null Boolean or the cast or the unboxing fails.
     */
    private final Function2 filter;

    public EntryForwarder(HeadersBuilder builder, Function2 filter) {
        this.builder = builder;
        this.filter = filter;
    }

    @Override
    public Unit invoke(String name, List<String> values) {
        List<String> kept = new ArrayList<>();
        for (String value : values) {
            if ((Boolean) filter.invoke(name, value)) {
                kept.add(value);
            }
        }
        // A name whose values were all rejected, or that had none, never reaches the builder; for
        // example, name "a" with values ["x"] and "x" rejected adds nothing.
        if (!kept.isEmpty()) {
            builder.appendAll(name, kept);
        }
        return Unit.INSTANCE;
    }
}
