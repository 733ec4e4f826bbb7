/*
 * Exercises coroutine runtime classes directly from Java, without generated suspend code. It
 * covers an event loop's queue and delayed tasks, how a dispatched task resumes according to its
 * mode and its job, a scope coroutine's single completion, and the linking of semaphore segments.
 * It also covers a per-class copy-on-write cache, a state repository's load lambda and a producer
 * coroutine's close handler. Recorder sits at the end of every path and collects what it is
 * resumed with, unwrapping failures so exceptions can be compared by identity. ValueTask and Loop
 * are minimal subclasses: one supplies a fixed state, the other runs every dispatch inline.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CancellationException;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import kotlin.Result;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;
import org.junit.Test;

public class CoroutineRuntimeTest {

    /** Records what a continuation is resumed with: the value, or the exception of a failure. */
    static final class Recorder implements Continuation<Object> {
        /**
         * Returned to the runtime as the continuation's context; putting a Job here lets a
         * dispatched task see that it was cancelled.
         */
        final CoroutineContext context;
        final List<Object> results = new ArrayList<>();

        Recorder(CoroutineContext context) {
            this.context = context;
        }

        @Override
        public CoroutineContext getContext() {
            return context;
        }

        @Override
        public void resumeWith(Object result) {
            // Kotlin's Result reaches Java either as the bare value or as a Result.Failure;
            // unwrapping the failure lets tests use assertSame on the exception itself.
            results.add(result instanceof Result.Failure ? ((Result.Failure) result).exception : result);
        }
    }

    /**
     * The mode given to super decides whether run checks the job: the tests show mode 1 resumes
     * with the cancellation of a cancelled job, while mode 0 passes the value through.
     */
    static final class ValueTask extends DispatchedTaskBase<Object> {
        final Continuation<Object> continuation;
        final Object state;
        CancellationException cancelledWith;

        ValueTask(int mode, Continuation<Object> continuation, Object state) {
            super(mode);
            this.continuation = continuation;
            this.state = state;
        }

        @Override
        public Continuation<?> delegate() {
            // run resumes the recorded continuation through this DispatchingContinuation wrapper.
            return new DispatchingContinuation<>(continuation, 0);
        }

        @Override
        public Object takeState() {
            return state;
        }

        @Override
        public void onCancellation(CancellationException cause) {
            // Kept so the test can check that the exception passed here is the same one the
            // continuation received.
            cancelledWith = cause;
        }
    }

    static final class Loop extends EventLoop {
        @Override
        public long getNextTime() {
            return Long.MAX_VALUE;
        }

        @Override
        public Thread getThread() {
            // The loop reports whichever thread asks as its own thread.
            return Thread.currentThread();
        }

        @Override
        public void shutdown() {
        }

        @Override
        public void dispatch(CoroutineContext context, Runnable block) {
            // Runs the block at once on the calling thread, so a dispatch has finished by the time
            // it returns.
            block.run();
        }
    }

    @Test
    public void eventLoopRunsQueuedTasksInOrderAndADelayedOneAfterItsDelay() throws Exception {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        Loop loop = new Loop();
        // Both tasks use mode 0 and the same caller, so the order of caller.results is the order
        // the loop ran them.
        loop.enqueueTask(new ValueTask(0, caller, "first"));
        loop.enqueueTask(new ValueTask(0, caller, "second"));
        assertTrue(loop.runNextTask());
        assertTrue(loop.runNextTask());
        // With the queue empty, runNextTask reports false instead of running anything.
        assertTrue(!loop.runNextTask());
        assertEquals(List.of("first", "second"), caller.results);

        CountDownLatch ran = new CountDownLatch(1);
        long start = System.nanoTime();
        long[] ranAt = new long[1];
        // The task is due 80 ms after start, and start is passed as the current time.
        loop.scheduleDelayed(start, new DelayedTask(() -> {
            ranAt[0] = System.nanoTime();
            ran.countDown();
        }, start + TimeUnit.MILLISECONDS.toNanos(80)));
        // The 5-second wait is only a limit for slow machines; the next assertion checks that the
        // task did not run before its 80 ms were up.
        assertTrue(ran.await(5, TimeUnit.SECONDS));
        assertTrue(ranAt[0] - start >= TimeUnit.MILLISECONDS.toNanos(80));
    }

    @Test
    public void dispatchedTaskResumesWithTheFailureOrTheCancellationOfItsJob() {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        IllegalStateException failure = new IllegalStateException("read failed");
        // A CompletedExceptionally state makes run resume the caller with the wrapped exception
        // instead of a value.
        new ValueTask(1, caller, new CompletedExceptionally(failure)).run();
        assertSame(failure, caller.results.get(0));

        // A job with no parent, cancelled before any task runs.
        Job job = JobKt.Job(null);
        job.cancel(null);
        Recorder jobCaller = new Recorder(job);
        ValueTask cancellable = new ValueTask(1, jobCaller, "value");
        // Mode 1 finds the cancelled job in the caller's context and resumes with a
        // CancellationException instead of "value". The same exception goes to onCancellation.
        cancellable.run();
        assertTrue(jobCaller.results.get(0) instanceof CancellationException);
        assertSame(cancellable.cancelledWith, jobCaller.results.get(0));

        // Mode 0 does not look at the job: the value goes through.
        Recorder uncheckedCaller = new Recorder(job);
        new ValueTask(0, uncheckedCaller, "value").run();
        assertEquals("value", uncheckedCaller.results.get(0));
    }

    @Test
    public void cancellableCoroutineResumesItsCallerWithTheValueAndWithAnException() {
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        ScopeCoroutine coroutine = new ScopeCoroutine(caller, EmptyCoroutineContext.INSTANCE);
        // A bare value resumes the caller with that value unchanged.
        coroutine.resumeWith(42);
        assertEquals(List.of(42), caller.results);

        Recorder failedCaller = new Recorder(EmptyCoroutineContext.INSTANCE);
        ScopeCoroutine failed = new ScopeCoroutine(failedCaller, EmptyCoroutineContext.INSTANCE);
        IllegalArgumentException error = new IllegalArgumentException("bad");
        // createFailure wraps the error as a Result.Failure, which reaches the caller as the
        // failure and is unwrapped by Recorder.
        failed.resumeWith(ResultKt.createFailure(error));
        assertSame(error, failedCaller.results.get(0));

        // A coroutine completes once.
        try {
            // A second completion throws IllegalStateException, and the size check shows the
            // caller was not resumed again.
            coroutine.resumeWith(43);
            fail();
        } catch (IllegalStateException expected) {
            assertEquals(1, caller.results.size());
        }

        // Completed from outside, it resumes the caller through the intercepted path.
        Recorder directCaller = new Recorder(EmptyCoroutineContext.INSTANCE);
        // afterCompletion with a CompletedExceptionally resumes the caller with that exception.
        new ScopeCoroutine(directCaller, EmptyCoroutineContext.INSTANCE).afterCompletion(new CompletedExceptionally(error));
        assertSame(error, directCaller.results.get(0));
        // With a plain Continuation as its caller, the coroutine reports no caller frame.
        assertNull(new ScopeCoroutine(directCaller, EmptyCoroutineContext.INSTANCE).getCallerFrame());
    }

    @Test
    public void semaphoreSegmentFactoryMakesLinkedSegments() {
        // FACTORY takes the new segment's id and the previous segment, and returns Object.
        SemaphoreSegment first = (SemaphoreSegment) SemaphoreSegmentFactory.FACTORY.invoke(0L, null);
        // Making segment 1 with first as its predecessor also sets first.next, so both links exist
        // after one call.
        SemaphoreSegment second = (SemaphoreSegment) SemaphoreSegmentFactory.FACTORY.invoke(1L, first);
        assertEquals(1L, second.id);
        assertSame(first, second.prev);
        assertSame(second, first.next);
        assertNull(first.prev);
        // Each segment's acquirers array has segmentSize slots.
        assertEquals(SemaphoreFunctions.segmentSize, second.acquirers.length());
    }

    @Test
    public void classCacheReturnsOneValuePerClass() throws Exception {
        CopyOnWriteCache cache = new CopyOnWriteCache();
        int[] computed = new int[1];
        // computed counts how often a compute lambda runs; only this first lambda increments it.
        Object forString = cache.getOrCompute(String.class, key -> {
            computed[0]++;
            return "value of " + ((Class) key).getSimpleName();
        });
        // The cached value comes back, and the lambda returning "other" is never used.
        assertSame(forString, cache.getOrCompute(String.class, key -> "other"));
        assertEquals("value of Integer", cache.getOrCompute(Integer.class, key -> "value of Integer"));
        assertSame(forString, cache.getCached(String.class));
        // getCached never computes, so a class that was never requested gives null.
        assertNull(cache.getCached(Long.class));
        assertEquals(1, computed[0]);

        // Threads racing for one class all get the same value.
        CopyOnWriteCache shared = new CopyOnWriteCache();
        Object[] seen = new Object[8];
        Thread[] threads = new Thread[seen.length];
        for (int i = 0; i < threads.length; i++) {
            int index = i;
            // Every lambda would make a distinct new Object, so identical results prove every
            // thread received the one stored value.
            threads[i] = new Thread(() -> seen[index] = shared.getOrCompute(Long.class, key -> new Object()));
            threads[i].start();
        }
        for (Thread thread : threads) {
            // join also makes each thread's write to seen visible to the test thread.
            thread.join();
        }
        for (Object value : seen) {
            assertSame(seen[0], value);
        }
    }

    @Test
    public void dataStoreReadUnderItsLockReturnsTheStoredData() {
        VersionProvider provider = new VersionProvider();
        provider.version.set(7);
        StateRepository store = new StateRepository("stored", provider);
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);

        // The arguments are the store, fallback version 3, the caller and a result shape. With
        // shape 1 the result is a bare VersionedValue. With the lock held (true) the version comes
        // from the provider: 7, not 3.
        VersionedValue read = (VersionedValue) new StateLoadLambda(store, 3, caller, 1).invoke(true, caller);
        assertEquals("stored", read.value);
        // The hashCode field carries the stored value's own hashCode.
        assertEquals("stored".hashCode(), read.hashCode);
        assertEquals(7, read.version);

        // Without the lock the fallback version is used.
        assertEquals(3, ((VersionedValue) new StateLoadLambda(store, 3, caller, 1).invoke(false, caller)).version);

        // Shape 0 wraps the same read in a LoadOutcome that also records whether the lock was
        // held.
        LoadOutcome outcome = (LoadOutcome) new StateLoadLambda(store, 3, caller, 0).invoke(true, caller);
        assertEquals("stored", ((VersionedValue) outcome.result).value);
        assertEquals(Boolean.TRUE, outcome.lockHeld);
    }

    @Test
    public void failedDataStoreReadIsWrappedWithTheVersionItWasTriedAt() {
        VersionProvider provider = new VersionProvider();
        provider.version.set(5);
        RuntimeException broken = new RuntimeException("corrupt");
        // Overrides the fetch to throw, so every read through this store fails.
        StateRepository store = new StateRepository(null, provider) {
            @Override
            public Object fetchValue(Continuation continuation) {
                throw broken;
            }
        };
        Recorder caller = new Recorder(EmptyCoroutineContext.INSTANCE);
        // Shape 0 catches the failure into a FailedLoadResult. It keeps the exception and the
        // provider's version 5 when the lock was held, and the fallback 2 when it was not.
        FailedLoadResult locked = (FailedLoadResult) ((LoadOutcome) new StateLoadLambda(store, 2, caller, 0).invoke(true, caller)).result;
        assertSame(broken, locked.failure);
        assertEquals(5, locked.version);
        FailedLoadResult unlocked = (FailedLoadResult) ((LoadOutcome) new StateLoadLambda(store, 2, caller, 0).invoke(false, caller)).result;
        assertEquals(2, unlocked.version);

        // The plain read rethrows instead.
        try {
            // Shape 1 does not wrap the failure, so the original exception reaches the caller of
            // invoke.
            new StateLoadLambda(store, 2, caller, 1).invoke(true, caller);
            fail();
        } catch (RuntimeException expected) {
            assertSame(broken, expected);
        }
    }

    @Test
    public void producerChannelRunsItsCloseHandlerOnceWhenItCloses() {
        ChannelImpl channel = new ChannelImpl(4);
        ProducerCoroutine producer = new ProducerCoroutine(EmptyCoroutineContext.INSTANCE, channel);
        List<Object> closedWith = new ArrayList<>();
        // The handler turns a null cause into "closed", so a normal close and a failure can be
        // told apart.
        producer.registerHandler(cause -> {
            closedWith.add(cause == null ? "closed" : cause);
            return kotlin.Unit.INSTANCE;
        });
        try {
            // Only one close handler may be registered; a second one throws IllegalStateException.
            producer.registerHandler(cause -> kotlin.Unit.INSTANCE);
            fail();
        } catch (IllegalStateException expected) {
        }
        producer.mapResult("item");
        // The producer's body completing closes the channel normally.
        producer.resumeWith(kotlin.Unit.INSTANCE);
        // The handler ran exactly once, with a null cause for the normal close.
        assertEquals(List.of("closed"), closedWith);
        assertTrue(channel.channel.isClosedForSend());

        // A handler registered after the close runs at once with the close cause.
        ChannelImpl failed = new ChannelImpl(0);
        IllegalStateException error = new IllegalStateException("producer failed");
        // Completing this producer with an exception closes the shared channel with that cause.
        new ProducerCoroutine(EmptyCoroutineContext.INSTANCE, failed).completeExceptionally(error);
        List<Object> late = new ArrayList<>();
        // A second producer over the already closed channel runs the handler during registration,
        // with the stored cause.
        new ProducerCoroutine(EmptyCoroutineContext.INSTANCE, failed).registerHandler(cause -> {
            late.add(cause);
            return kotlin.Unit.INSTANCE;
        });
        assertEquals(List.of(error), late);
    }
}
