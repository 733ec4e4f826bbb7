/*
 * Holds only the counters, the flags and the registry, and nothing here changes the counts.
 * pauseSent and stopSent start as true, so a new tracker counts as already paused and stopped
 * until an activity resumes.
 */
package unnamed;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

/**
 * The lifecycle of the whole app, from the counts of its started and resumed activities: paused once
 * none is resumed, stopped once none is started (DispatchingRunnable 16 sends those events).
 */
public final class AppLifecycleTracker implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);
    public int startedCount;
    public int resumedCount;
    public boolean pauseSent = true;
    public boolean stopSent = true;

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }
}
