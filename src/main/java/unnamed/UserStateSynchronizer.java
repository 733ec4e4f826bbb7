/*
 * Holds one UserState plus a lock object and three concurrent callback queues; the static helpers
 * act on a given synchronizer's synced values. Clearing the location and handling an unknown user
 * edit the synced JSON in place, while the success and failure handlers only log.
 */
package unnamed;

import android.util.Log;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONObject;

/**
 * Keeps a OneSignal user (push, email or SMS) in step with the server: its state, the lock its
 * sync results run under, and the callbacks waiting on tags, external id and language changes.
 */
public class UserStateSynchronizer {
    public final Object lock = new Object();
    public final Queue tagsCallbacks = new ConcurrentLinkedQueue();
    public final Queue externalIdCallbacks = new ConcurrentLinkedQueue();
    public final Queue languageCallbacks = new ConcurrentLinkedQueue();
    public final UserState state = new UserState();

    public UserState currentState() {
        return state;
    }

    /**
     * Returns the same state object as currentState.
     */
    public UserState currentUserState() {
        return state;
    }

    public void onSyncSuccess(JSONObject body) {
        Log.d("OneSignal", "User state synced: " + body);
    }

    /** Forgets the last location sent for this user. */
    public void clearLocation() {
        // Edits the synced JSON directly, without taking lock or the UserState monitor that
        // persistSynced uses.
        JSONObject json = state.syncValues.json;
        // Removing an absent key does nothing, so clearing twice is harmless.
        json.remove("lat");
        json.remove("long");
        json.remove("loc_acc");
        json.remove("loc_type");
    }

    /** True when the server's response names the given error. */
    public static boolean hasError(UserStateSynchronizer synchronizer, int statusCode, String response, String error) {
        // Only response is consulted; statusCode is ignored. A null response gives false, and the
        // error "not found" matches the response "user not found".
        return response != null && response.contains(error);
    }

    /** The server no longer knows this user: the synced state is dropped so it registers anew. */
    public static void handleUserNotFound(UserStateSynchronizer synchronizer) {
        Log.w("OneSignal", "User no longer exists on the server; the synced state is cleared");
        // Only the "id" key is removed; every other synced value stays.
        synchronizer.state.syncValues.json.remove("id");
    }

    public static void handleFailure(UserStateSynchronizer synchronizer, int statusCode) {
        Log.w("OneSignal", "User state sync failed with status " + statusCode);
    }
}
