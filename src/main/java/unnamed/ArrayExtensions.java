package unnamed;

import kotlin.sequences.Sequence;

import java.util.Arrays;
import java.util.List;

/** Array views. */
public final class ArrayExtensions {
    public static Sequence asSequence(Object[] array) {
        return () -> Arrays.asList(array).iterator();
    }

    public static List asList(Object[] array) {
        return Arrays.asList(array);
    }
}
