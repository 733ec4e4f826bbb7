package unnamed;

/** The queue a client runs its work on, one task at a time. */
public final class WorkQueue extends TaskQueue {
}
