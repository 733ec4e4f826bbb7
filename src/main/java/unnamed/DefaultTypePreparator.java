/*
 * A stateless singleton reached through INSTANCE, which nothing else can construct.
 */
package unnamed;

/** Prepares types for a type check. */
public final class DefaultTypePreparator {
    public static final DefaultTypePreparator INSTANCE = new DefaultTypePreparator();

    private DefaultTypePreparator() {
    }
}
