/*
 * A new Gson per call reads the text into a Map. By Gson's defaults, JSON numbers come back as
 * Double and nested objects as maps.
 */
package unnamed;

import com.google.gson.Gson;

import java.util.Map;

/** Reads a fetched JSON document into a map; {@code source} is where the text came from. */
public final class JsonParser {
    public final Object source;
    public final int flags;

    public JsonParser(Object source, int flags) {
        this.source = source;
        this.flags = flags;
    }

    /** The document's object as a map; null when the text is empty. Text that is no JSON object throws. */
    public Map<String, Object> parse(String text) {
        return new Gson().fromJson(text, Map.class);
    }
}
