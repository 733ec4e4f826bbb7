/*
 * Stateless checks over annotation arrays and map key sets; each loop stops at the first match,
 * and an empty input answers false.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.util.Map;

/** Static type and key helpers. */
public final class Types {
    private Types() {}

    /** Whether an annotation of the given type is among the annotations. */
    public static boolean isAnnotationPresent(Annotation[] annotations, Class<? extends Annotation> type) {
        for (Annotation annotation : annotations) {
            if (type.isInstance(annotation)) {
                return true;
            }
        }
        return false;
    }

    /** Whether some key of the map lies under the given key path ("a" holds "a.b"). */
    public static boolean hasNestedKey(String key, Map values) {
        String prefix = CoroutineBuilders.join(key, "");
        for (Object name : values.keySet()) {
            // Each key is cast to String, so a map with any other key type throws
            // ClassCastException when the loop reaches that key.
            if (((String) name).startsWith(prefix)) {
                return true;
            }
        }
        return false;
    }
}
