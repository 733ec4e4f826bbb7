/*
 * An immutable triple of public final fields with no ordering, equals or hashCode of its own, so
 * two instances with equal fields are still distinct objects.
 */
package unnamed;

/** A choice (a base URL, say) with its key, priority (lower first) and weight. */
public final class IndexCandidate {
    public final String key;
    public final int priority;
    public final int weight;

    public IndexCandidate(String key, int priority, int weight) {
        this.key = key;
        this.priority = priority;
        this.weight = weight;
    }
}
