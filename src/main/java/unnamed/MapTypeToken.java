package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.Map;

/** Gson's type of a JSON object read as a map. */
public final class MapTypeToken extends TypeToken<Map<String, Object>> {
}
