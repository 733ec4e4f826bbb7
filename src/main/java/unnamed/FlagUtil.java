/*
 * Collects small static helpers: an int equality check, a builder for a one-key JSON object, and a
 * StringBuilder factory.
 */
package unnamed;

import com.yandex.div.serialization.ParsingContext;

import org.json.JSONException;
import org.json.JSONObject;

/** Compares a stored kind number with the one asked for; JSON helpers. */
public final class FlagUtil {
    private FlagUtil() {
    }

    public static boolean matches(int value, int expected) {
        return value == expected;
    }

    /** A new JSON object holding type under key, e.g. {"type": "color"}. */
    public static JSONObject createTypedObject(ParsingContext context, String key, String type) {
        JSONObject json = new JSONObject();
        try {
            json.put(key, type);
        } catch (JSONException e) {
            // put declares the checked JSONException; wrapping it in IllegalArgumentException
            // means callers need no throws clause.
            throw new IllegalArgumentException(e);
        }
        return json;
    }

    public static StringBuilder builderOf(String text) {
        return new StringBuilder(text);
    }
}
