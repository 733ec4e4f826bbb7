/*
 * Each field is a Kotlin Function1 lambda that answers true only for an instance of its enum type.
 * null gives false, because instanceof is false for null. The private constructor leaves only
 * these static fields.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

/** Type checks for the TypeHelpers of the enum properties. */
public final class TypeCheckers {
    private TypeCheckers() {
    }

    public static final Function1<Object, Boolean> isAlignmentHorizontal = v -> v instanceof AlignmentHorizontal;
    public static final Function1<Object, Boolean> isAlignmentVertical = v -> v instanceof AlignmentVertical;
    public static final Function1<Object, Boolean> isFitMode = v -> v instanceof FitMode;
    public static final Function1<Object, Boolean> isVisibilityMode = v -> v instanceof VisibilityMode;
}
