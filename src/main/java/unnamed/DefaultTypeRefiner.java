/*
 * A stateless singleton: INSTANCE is its only object, because the constructor is private.
 */
package unnamed;

/** Refines a type for a module; types here are the same in every module. */
public final class DefaultTypeRefiner {
    public static final DefaultTypeRefiner INSTANCE = new DefaultTypeRefiner();

    private DefaultTypeRefiner() {
    }
}
