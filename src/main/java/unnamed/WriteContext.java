/*
 * Holds the sync engine's state and passes each set of document changes to a ChangeListener. The
 * listener must be set before finish runs.
 */
package unnamed;

import java.util.HashMap;

/**
 * The sync engine: the local store, the user's pending writes by batch id, the pipeline that
 * sends them, the listened queries, and the listener told of changed documents.
 */
public final class WriteContext {
    public final LocalDocumentStore localStore;
    public final HashMap pendingWrites = new HashMap();
    public Object currentUser;
    public final WritePipeline queue;
    public ChangeListener listener;
    /**
     * One Pipelines object is made per context, and getPipelines always returns that same object.
     */
    public final Pipelines pipelines = new Pipelines();

    public WriteContext(LocalDocumentStore localStore, Object currentUser, WritePipeline queue) {
        this.localStore = localStore;
        this.currentUser = currentUser;
        this.queue = queue;
    }

    public void requireCallback(String method) {
        // finish does not check listener itself, so calling it before a listener is set throws
        // NullPointerException. This method is the place that check is made.
        AssertUtil.hardAssert(listener != null, "Trying to call " + method + " before setting callback");
    }

    public Pipelines getPipelines() {
        return pipelines;
    }

    public void finish(Object changes, Object remoteEvent) {
        listener.onChanges(changes, remoteEvent);
    }

    /** Told of the documents a write or a remote event changed. */
    public interface ChangeListener {
        void onChanges(Object changes, Object remoteEvent);
    }
}
