package unnamed;

import com.google.gson.reflect.TypeToken;

import java.util.List;

/** Gson's type of a JSON array read as a list. */
public final class ListTypeToken extends TypeToken<List<Object>> {
}
