/*
 * Pairs a result with a boxed Boolean, both set once; being boxed, lockHeld may be null.
 */
package unnamed;

/** A read's state and whether it was made under the lock. */
public final class LoadOutcome {
    public final LoadResult result;
    public final Boolean lockHeld;

    public LoadOutcome(LoadResult result, Boolean lockHeld) {
        this.result = result;
        this.lockHeld = lockHeld;
    }
}
