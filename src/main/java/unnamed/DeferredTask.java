/*
 * One Runnable class serves several jobs chosen by kind. Only kind 5 does any work, and every
 * other kind returns without doing anything.
 */
package unnamed;

/** Runnables started on their own thread or executor, picked by kind. */
public final class DeferredTask implements Runnable {
    public final Object target;
    public final int kind;

    public DeferredTask(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            // target must be a ResponseCallback whose target is a CountriesTracker and whose
            // payload and extra are strings, or the casts throw.
            case 5:
                // Retry of OneSignal's remote-params fetch: its owner sends the request again.
                ResponseCallback callback = (ResponseCallback) target;
                ((CountriesTracker) callback.target).requestParams((String) callback.payload, (String) callback.extra, callback);
                return;
        }
    }
}
