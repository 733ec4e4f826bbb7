/*
 * Writes the event to the scheduler's event store, then asks the work scheduler to schedule its
 * context with 1. run always returns null.
 */
package unnamed;

/** The critical section of scheduling an event (kind 1): the store keeps the event, then its first upload attempt is scheduled. */
public final class ScheduleTask {
    public final TransportScheduler scheduler;
    public final EventContext context;
    public final EventRecord event;
    public final int kind;

    public ScheduleTask(TransportScheduler scheduler, EventContext context, EventRecord event, int kind) {
        this.scheduler = scheduler;
        this.context = context;
        this.event = event;
        this.kind = kind;
    }

    public Object run() {
        scheduler.eventStore.persist(context, event);
        // Scheduling comes after persist, so if persist throws, nothing is scheduled.
        scheduler.workScheduler.schedule(context, 1);
        return null;
    }
}
