/*
 * Holds two JSON value sets; persistSynced merges the server-accepted values into both under the
 * instance lock, key by key, with incoming values winning.
 */
package unnamed;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/** A OneSignal user's state: the values last synced with the server and those they depend on. */
public class UserState {
    public final Values dependValues = new Values();
    public final Values syncValues = new Values();

    /** A set of user values. */
    public static class Values {
        public final JSONObject json = new JSONObject();
    }

    public Values syncValues() {
        return syncValues;
    }

    /** Takes the values the server accepted into the synced state. */
    public synchronized void persistSynced(JSONObject depend, JSONObject sync) {
        merge(dependValues.json, depend);
        merge(syncValues.json, sync);
    }

    private static void merge(JSONObject into, JSONObject from) {
        // A null object leaves the target as it is.
        if (from == null) return;
        for (Iterator<String> keys = from.keys(); keys.hasNext(); ) {
            String key = keys.next();
            try {
                // Example: into {"a":1,"b":2} and from {"b":3} give {"a":1,"b":3}; keys missing
                // from from are kept.
                into.put(key, from.get(key));
            } catch (JSONException ignored) {
            }
        }
    }
}
