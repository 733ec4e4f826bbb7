/*
 * Static helpers over a pipeline held as a plain list of stages. One reads the first stage's
 * collection path; the other maps a list element by element into a new list of the same size.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Reads a pipeline's collection source. */
public final class CollectionPaths {
    /** The path of the pipeline's first stage if that is a collection source, else null. */
    public static String collectionSourceOf(Object pipeline) {
        List<?> stages = (List<?>) pipeline;
        // An empty pipeline, or one starting with another kind of stage, gives null.
        if (!stages.isEmpty() && stages.get(0) instanceof CollectionSource) {
            return ((CollectionSource) stages.get(0)).path;
        }
        return null;
    }

    /** Each element of the list mapped, in order, into a new list. */
    public static Object mapAll(List list, DataSourceFactory2 mapper) {
        List mapped = new ArrayList(list.size());
        for (Object element : list) {
            mapped.add(mapper.map(element));
        }
        return mapped;
    }
}
