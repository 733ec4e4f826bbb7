/*
 * A Runnable with two kinds: a direct request fails its task, and a kind 2 wrapper just runs the
 * request it holds.
 */
package unnamed;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * The request for this package's update info (the first constructor) and its run on the transport
 * (the second, kind 2). The store's update service speaks a binder protocol this app doesn't carry,
 * so a bound store answers as an unavailable API does.
 */
public final class UpdateRequest implements Runnable {
    public final Object owner;
    public final TaskCompletionSource source;
    public final Object argument;
    public final UpdateRequest request;
    public final int kind;

    public UpdateRequest(UpdateSession session, TaskCompletionSource source, String packageName, TaskCompletionSource result) {
        // The request built here has kind 0 and no inner request, so run takes the failing path.
        this(session, source, packageName, null, 0);
    }

    public UpdateRequest(Object owner, TaskCompletionSource source, Object argument, UpdateRequest request, int kind) {
        this.owner = owner;
        this.source = source;
        this.argument = argument;
        this.request = request;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Only kind 2 delegates; any other kind, including 0, logs and fails source.
        if (kind == 2) {
            request.run();
            return;
        }
        UpdateSession.logger.info("requestUpdateInfo(%s) unanswered", argument);
        // trySetException leaves an already completed task as it is, so running the request twice
        // does not throw.
        source.trySetException(new InstallException(-9));
    }
}
