package unnamed;

import java.util.Objects;

/** Shared base with Kotlin-style helpers. */
public abstract class AbstractLock {

    /** Equality that takes null on either side. */
    public static boolean areEqual(Object first, Object second) {
        return Objects.equals(first, second);
    }
}
