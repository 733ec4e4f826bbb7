/*
 * Backs the div parser's ValueValidator with one shared rule for every index.
 */
package unnamed;

import com.yandex.div.internal.parser.ValueValidator;

/**
 * A numbered validator of an entity's number property. The numbers are the only trace of what each
 * one checked; each accepts a number that is not negative.
 */
public class IndexedValidator implements ValueValidator<Object> {
    public final int index;

    public IndexedValidator(int index) {
        this.index = index;
    }

    @Override
    public boolean isValid(Object value) {
        // instanceof rejects null and non-numbers. NaN fails because any comparison with it is
        // false. For example, 0 and 2.5 pass and -1 fails.
        return value instanceof Number && ((Number) value).doubleValue() >= 0;
    }
}
