/*
 * Two result callbacks, one for a positioned item and one for a plain object, both doing nothing
 * by default.
 */
package unnamed;

import java.util.HashMap;

/** Told of a result: an item picked at a position, or a value a task produced. */
public interface ResultCallback {
    default void onResult(int position, HashMap item) {
    }

    default void onResult(Object result) {
    }
}
