/*
 * Callers pass a ScheduleTask and get back whatever running it returns.
 */
package unnamed;

/** Runs a piece of work as one critical section (for the event store, one database transaction). */
public interface CriticalSectionGuard {
    Object runCriticalSection(ScheduleTask task);
}
