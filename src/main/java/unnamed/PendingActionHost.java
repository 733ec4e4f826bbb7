/*
 * The action sits in a mutable field and stays null until assigned.
 */
package unnamed;

/** Holds an action that runs later (DispatchingRunnable 1 runs it). */
public final class PendingActionHost {
    public Action action;

    /** The action held. */
    public interface Action {
        void execute();
    }
}
