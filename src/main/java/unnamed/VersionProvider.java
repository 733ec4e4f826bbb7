/*
 * currentVersion returns the boxed count straight away and never COROUTINE_SUSPENDED; the
 * AtomicInteger starts at 0.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicInteger;
import kotlin.coroutines.Continuation;

/** The version of the stored data; a write moves it on. */
public class VersionProvider {
    public final AtomicInteger version = new AtomicInteger();

    /** Suspend getter: returns the current version (this one never suspends). */
    public Object currentVersion(Continuation continuation) {
        return version.get();
    }
}
