/*
 * Holds what scheduling needs: a String-keyed map of TransportBackends, the guard, the event store
 * and the work scheduler. All four are final and come from the constructor. A shared
 * java.util.logging Logger is named after the class.
 */
package unnamed;

import java.util.Map;
import java.util.logging.Logger;

/**
 * Schedules events for sending: each goes, decorated by its backend, into the event store, and its
 * upload is scheduled, both inside the guard's critical section (TaskDispatcher kind 15).
 */
public final class TransportScheduler {
    public static final Logger logger = Logger.getLogger(TransportScheduler.class.getName());

    public final Map<String, TransportBackend> backends;
    public final CriticalSectionGuard guard;
    public final EventStore eventStore;
    public final WorkScheduler workScheduler;

    public TransportScheduler(Map<String, TransportBackend> backends, CriticalSectionGuard guard, EventStore eventStore,
            WorkScheduler workScheduler) {
        this.backends = backends;
        this.guard = guard;
        this.eventStore = eventStore;
        this.workScheduler = workScheduler;
    }
}
