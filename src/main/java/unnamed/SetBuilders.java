/*
 * build returns the very builder it receives, unchanged, and does no work of its own.
 */
package unnamed;

/** Finishes sets being built. */
public final class SetBuilders {
    private SetBuilders() {
    }

    public static TypeSetBuilder build(TypeSetBuilder builder) {
        return builder;
    }
}
