/*
 * gRPC call listener that turns each incoming callback into a task on the shared state's queue
 * instead of handling it on the calling thread. Headers and close become state tasks tagged 1 and
 * 2, and each message gets a running number. A failure while enqueuing goes to the handler's sink
 * and is not thrown back into gRPC. Readiness callbacks are ignored.
 */
package unnamed;

import io.grpc.ClientCall;
import io.grpc.Metadata;
import io.grpc.Status;

public final class SafeObserver extends ClientCall.Listener {
    public final ClientCall[] senders;
    public final FailureHandler handler;
    public final ObserverState state;

    public SafeObserver(FailureHandler handler, ObserverState state, ClientCall[] requesters) {
        this.handler = handler;
        this.state = state;
        this.senders = requesters;
    }

    @Override
    public void onClose(Status status, Metadata metadata) {
        try {
            ObserverState state1 = state;
            ((TaskQueue) state1.queue).enqueue(
                new StateTask(2, state1, status)
            );
            return;
        } catch (Throwable throwable) {
            handler.sink.report(throwable);
        }
    }

    @Override
    public void onHeaders(Metadata metadata) {
        try {
            ObserverState state1 = state;
            ((TaskQueue) state1.queue).enqueue(
                new StateTask(1, state1, metadata)
            );
            return;
        } catch (Throwable throwable) {
            handler.sink.report(throwable);
        }
    }

    @Override
    public void onMessage(Object any) {
        try {
            ObserverState state1 = state;
            // Messages are numbered from the stored count, so the first message after a count of 0
            // becomes task 1; the count is saved only after the enqueue succeeds.
            int n = state1.count + 1;
            ((TaskQueue) state1.queue).enqueue(
                new MessageTask(
                    state1,
                    n,
                    any,
                    0
                )
            );
            state1.count = n;
            // One more message is requested for each one received, so delivery goes on one message
            // at a time; if the enqueue throws, no further message is requested.
            senders[0].request(1);
            return;
        } catch (Throwable throwable) {
            handler.sink.report(throwable);
        }
    }

    @Override
    public void onReady() {}
}
