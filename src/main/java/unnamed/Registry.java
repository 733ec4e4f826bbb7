package unnamed;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** The loaders known to the image loader, by model type and data type. */
public class Registry {
    private final Map<List<Class>, DataLoader> loaders = new HashMap<>();

    public void register(Class modelClass, Class dataClass, DataLoader loader) {
        loaders.put(List.of(modelClass, dataClass), loader);
    }

    /** The loader that turns modelClass into dataClass, or null when none is registered. */
    public DataLoader getLoader(Class modelClass, Class dataClass) {
        return loaders.get(List.of(modelClass, dataClass));
    }
}
