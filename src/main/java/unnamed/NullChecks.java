/*
 * Offers Java code the Kotlin runtime's parameter null check as a static call; the private
 * constructor blocks instances.
 */
package unnamed;

/** Kotlin-style null checks of parameters. */
public final class NullChecks {
    private NullChecks() {}

    /** Throws NullPointerException naming the parameter when the value is null. */
    public static void checkParameter(Object value, String name) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(value, name);
    }
}
