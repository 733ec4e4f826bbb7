/*
 * One-method callback with no arguments; its interface carries no failure path.
 */
package unnamed;

/** Told that a OneSignal outcome request succeeded. */
public interface OutcomeCallback {
    void onSuccess();
}
