/*
 * Caches each result in a thread-safe map keyed by the argument.
 */
package unnamed;

import java.util.concurrent.ConcurrentHashMap;
import kotlin.jvm.functions.Function1;

/** A function whose result for each argument is computed once and kept. */
public final class MemoizedFunction {
    private final Function1 compute;
    private final ConcurrentHashMap<Object, Object> results = new ConcurrentHashMap<>();

    public MemoizedFunction(Function1 compute) {
        this.compute = compute;
    }

    public Object invoke(Object key) {
        Object result = results.get(key);
        if (result == null) {
            result = compute.invoke(key);
            // Two threads may both compute a missing key; putIfAbsent keeps the first stored
            // result, and both callers return it. A null key or null result throws
            // NullPointerException.
            Object earlier = results.putIfAbsent(key, result);
            if (earlier != null) {
                result = earlier;
            }
        }
        return result;
    }
}
