/*
 * A single no-argument callback, called when a OneSignal operation completes.
 */
package unnamed;

/** Told that a OneSignal operation completed. */
public interface CompletionCallback {
    void onComplete();
}
