/*
 * Checks that a dispatched event naming a backend absent from the scheduler's map reaches its sink
 * as exactly one IllegalArgumentException that names the backend.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;

public class TransportSchedulerTest {
    @Test
    public void anEventForAnUnregisteredBackendTellsItsSinkWhy() {
        List<Exception> outcomes = new ArrayList<>();
        // An empty backend map, so 'cct' is never found; the other arguments stay null.
        TransportScheduler scheduler = new TransportScheduler(new HashMap<>(), null, null, null);
        new TaskDispatcher(scheduler, new EventContext("cct", null, null), outcomes::add, null).run();
        assertEquals(1, outcomes.size());
        assertTrue(outcomes.get(0) instanceof IllegalArgumentException);
        assertEquals("Transport backend 'cct' is not registered", outcomes.get(0).getMessage());
    }
}
