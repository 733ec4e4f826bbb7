/*
 * Wraps a timestamp under key ts; a failing put yields an empty JSON object.
 */
package unnamed;

import org.json.JSONObject;

public abstract class TimestampJsonHelper {
    public static JSONObject buildTimestamp(Long l) {
        try {
            return new JSONObject().put("ts", l);
        } catch (Exception unused) {
            return new JSONObject();
        }
    }
}
