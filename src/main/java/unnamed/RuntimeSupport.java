/*
 * updateThreadContext switches each ThreadContextElement of a context to its coroutine state and
 * returns the saved old states. restoreThreadContext must later receive that value, with the same
 * context, to undo the switch.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.ThreadContextElement;

/** Sets and restores the thread-local state of a context's ThreadContextElements around a resume. */
public final class RuntimeSupport {
    public static final Object NO_THREAD_ELEMENTS = new Object();

    private RuntimeSupport() {
    }

    /** Returns what restoreThreadContext needs: NO_THREAD_ELEMENTS when the context has none. */
    public static Object updateThreadContext(CoroutineContext context, Object countOrElement) {
        // A null or zero count means the context has no elements, so it isn't walked.
        if (countOrElement == null || Integer.valueOf(0).equals(countOrElement)) {
            return NO_THREAD_ELEMENTS;
        }
        List<Object[]> saved = new ArrayList<>();
        context.fold(saved, (acc, element) -> {
            if (element instanceof ThreadContextElement) {
                // Pairs each element with the old state its updateThreadContext returned.
                acc.add(new Object[] {element, ((ThreadContextElement) element).updateThreadContext(context)});
            }
            return acc;
        });
        return saved;
    }

    /** Restores the elements' old states, the last one set first. */
    public static void restoreThreadContext(CoroutineContext context, Object oldState) {
        if (oldState == NO_THREAD_ELEMENTS) {
            return;
        }
        List<Object[]> saved = (List<Object[]>) oldState;
        // States are undone in reverse: if A then B were set, B is restored first, then A.
        for (int i = saved.size() - 1; i >= 0; i--) {
            ((ThreadContextElement) saved.get(i)[0]).restoreThreadContext(context, saved.get(i)[1]);
        }
    }
}
