/*
 * Tests small gRPC client pieces one at a time. They are an observer that numbers incoming
 * messages and asks the call for one more after each, an exponential backoff with random jitter, a
 * task that fires at a fixed nanosecond deadline, and a string built from name/version pairs. Stub
 * calls, a settable clock and a recording state make each result exact.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

import org.junit.Test;

public class GrpcPiecesTest {

    /**
     * Records each callback as a string so the order of delivery can be compared. count itself is
     * kept by ObserverState.
     */
    static class Recorder extends ObserverState {
        final List<String> events = new ArrayList<>();

        @Override
        public void onHeaders(Object metadata) {
            events.add("headers");
        }

        @Override
        public void onMessage(int number, Object message) {
            events.add(number + ":" + message);
        }

        @Override
        public void onClose(Object status) {
            events.add("close " + ((Status) status).getCode());
        }
    }

    static final class Call extends ClientCall<Object, Object> {
        int requested;

        @Override public void start(Listener<Object> listener, Metadata headers) {}
        @Override public void request(int numMessages) { requested += numMessages; }
        @Override public void cancel(String message, Throwable cause) {}
        @Override public void halfClose() {}
        @Override public void sendMessage(Object message) {}
    }

    @Test
    public void observerQueuesNumberedEventsAndAsksForOneMoreMessageEach() {
        Recorder state = new Recorder();
        Call call = new Call();
        List<Throwable> failures = new ArrayList<>();
        SafeObserver observer = new SafeObserver(new FailureHandler(failures::add), state, new ClientCall[]{call});

        observer.onHeaders(new Metadata());
        observer.onMessage("a");
        observer.onMessage("b");
        observer.onClose(Status.CANCELLED, new Metadata());

        // Messages arrive numbered from 1, in order, between the headers and the close.
        assertEquals(List.of("headers", "1:a", "2:b", "close CANCELLED"), state.events);
        assertEquals(2, state.count);
        // There is one request per delivered message, so two messages give two requests.
        assertEquals(2, call.requested);
        assertTrue(failures.isEmpty());
    }

    @Test
    public void failedMessageGoesToTheSinkAndKeepsTheCount() {
        Recorder state = new Recorder() {
            @Override
            public void onMessage(int number, Object message) {
                throw new IllegalStateException("bad " + number);
            }
        };
        Call call = new Call();
        List<Throwable> failures = new ArrayList<>();
        SafeObserver observer = new SafeObserver(new FailureHandler(failures::add), state, new ClientCall[]{call});

        observer.onMessage("x");

        // The failing handler was given number 1, yet count stays 0 and nothing is requested. So
        // the count only rises, and the next message is only asked for, after a message is handled
        // without error.
        assertEquals("bad 1", failures.get(0).getMessage());
        assertEquals(0, state.count);
        assertEquals(0, call.requested);
    }

    @Test
    public void backoffGrowsToItsMaximumWithinTheJitterBounds() {
        BackoffJitter backoff = new BackoffJitter();
        backoff.jitter = 0.2;
        backoff.growth = 1.6;
        backoff.last = 1000;
        backoff.max = 3000;
        backoff.random = new Random(7);
        // Each base is the previous one times 1.6, capped at max: 1000, 1600, 2560, then 4096 is
        // capped to 3000 and stays there.
        long[] expected = {1000, 1600, 2560, 3000, 3000};
        for (long base : expected) {
            assertEquals(base, backoff.last);
            long value = backoff.nextValue();
            // With jitter 0.2 a value may lie anywhere from 0.8 to 1.2 times its base, for example
            // 800 to 1200 for the first. The seeded Random keeps the run repeatable.
            assertTrue(value + " within 20% of " + base, value >= base * 0.8 && value <= base * 1.2);
        }
    }

    /**
     * A clock whose time the test sets by hand, so the deadline checks see exactly the nanoseconds
     * chosen.
     */
    static final class Clock extends NanoClock {
        long now;

        @Override
        public long nanoTime() {
            return now;
        }
    }

    @Test
    public void deadlineTaskRunsOnceDueAndWaitsOutTheRestWhenEarly() throws Exception {
        ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
        try {
            DeadlineScheduler owner = new DeadlineScheduler();
            Clock clock = new Clock();
            int[] runs = new int[1];
            PendingTask task = new PendingTask();
            task.runnable = () -> runs[0]++;
            owner.ticker = clock;
            owner.scheduler = scheduler;
            // Running tasks inline on the calling thread makes runs[0] visible as soon as run()
            // returns.
            owner.executor = (SerialExecutor) Runnable::run;
            owner.task = task;
            owner.enabled = true;
            owner.runTimeNanos = 5_000_000_000L;

            clock.now = 1_000_000_000L;
            new DelayedTaskRunnable(owner, 0).run();
            assertEquals(0, runs[0]);
            long delay = owner.pendingFuture.getDelay(java.util.concurrent.TimeUnit.NANOSECONDS);
            // The task is due at 5 s and the clock reads 1 s, so the run reschedules itself for
            // the remaining 4 s. The delay read back can only have shrunk since then.
            assertTrue(delay > 3_000_000_000L && delay <= 4_000_000_000L);

            // The future is cancelled by hand so that the scheduler cannot also fire it while the
            // due case is run directly.
            owner.pendingFuture.cancel(false);
            clock.now = 5_000_000_000L;
            new DelayedTaskRunnable(owner, 1).run();
            assertEquals(1, runs[0]);
            // Once the task has run, the owner is disabled and its future dropped, so the later
            // run below does nothing.
            assertEquals(false, owner.enabled);
            assertNull(owner.pendingFuture);

            new DelayedTaskRunnable(owner, 0).run();
            assertEquals(1, runs[0]);
        } finally {
            scheduler.shutdownNow();
        }
    }

    @Test
    public void descriptorJoinsLibrariesThenRegisteredOnes() {
        LibraryVersionRegistrar registered = new LibraryVersionRegistrar();
        java.util.LinkedHashSet<LibraryVersion> libraries = new java.util.LinkedHashSet<>();
        libraries.add(new LibraryVersion("fire-core", "21.0.0"));
        libraries.add(new LibraryVersion("fire-fst", "25.1.0"));
        UserAgentPublisher descriptor = new UserAgentPublisher(libraries, registered);
        assertEquals("fire-core/21.0.0 fire-fst/25.1.0", descriptor.describe());

        // Registered entries are read on each describe call, so one added after construction shows
        // up after the libraries.
        registered.entries.add(new LibraryVersion("kotlin", "1.9.24"));
        assertEquals("fire-core/21.0.0 fire-fst/25.1.0 kotlin/1.9.24", descriptor.describe());
    }
}
