/*
 * Keeps the online-state number and tells the listener only about real changes. Failure logging is
 * latched, so only the first reason ever reaches the log.
 */
package unnamed;

import android.util.Log;

/**
 * Tracks whether the backend can be reached: 0 unknown, 1 waiting for the first answer, 2
 * online, 3 offline. The listener hears each change of state.
 */
public final class ConnectionStateTracker {
    public Object timeoutTask;
    public int state;
    public boolean failureLogged;
    public StateListener listener;

    public ConnectionStateTracker(StateListener listener) {
        this.listener = listener;
    }

    /** Logs the first failure only; later ones would repeat it. */
    public void reportFailure(String reason) {
        if (!failureLogged) {
            failureLogged = true;
            Log.w("OnlineStateTracker", "Could not reach Cloud Firestore backend. " + reason);
        }
    }

    public void setState(int newState) {
        // Setting the same state again does nothing, so the listener never hears duplicates.
        if (newState != state) {
            // The state is stored before the listener runs, so a listener that reads state sees
            // the new value.
            state = newState;
            listener.onStateChanged(newState);
        }
    }

    /** Hears the new state. */
    public interface StateListener {
        void onStateChanged(int state);
    }
}
