package unnamed;

import org.json.JSONObject;

public abstract class TimestampJsonHelper {
    static {
        // Reading this forces StaticInitHolder to initialize first.
        int initValue = StaticInitHolder.value;
    }

    /**
     * A null value yields an empty object.
     */
    public static JSONObject buildTimestamp(Long l) {
        try {
            return new JSONObject().put("ts", l);
        } catch (Exception unused) {
            return new JSONObject();
        }
    }
}
