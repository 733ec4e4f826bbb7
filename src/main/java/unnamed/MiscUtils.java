/*
 * Holds one shared Long validator. The private constructor keeps the class from being
 * instantiated.
 */
package unnamed;

import com.yandex.div.internal.parser.ValueValidator;

/** Shared helpers. */
public final class MiscUtils {
    private MiscUtils() {
    }

    /** An int (Long) value that is not negative. */
    public static final ValueValidator<Long> intValidator = v -> v >= 0;
}
