package unnamed;

import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

/** JSON helpers. */
public final class FlagUtil {
    private FlagUtil() {
    }

    /** A new JSON object holding type under key, e.g. {"type": "color"}. */
    public static JSONObject createTypedObject(ParsingContext context, String key, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, type);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
        return json;
    }
}
