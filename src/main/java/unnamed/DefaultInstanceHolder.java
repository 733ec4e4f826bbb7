/*
 * Exposes one shared instance of a stateless ResultKt subclass.
 */
package unnamed;

public final class DefaultInstanceHolder extends ResultKt {
    public static final DefaultInstanceHolder INSTANCE = new DefaultInstanceHolder();
}
