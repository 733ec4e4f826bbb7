/*
 * A SimpleType that remembers its projection; the constructor passes an empty list, so it never
 * has type arguments.
 */
package unnamed;

import java.util.Collections;

/** A captured type of the old inference: the type argument it was captured from. */
public final class OldCapturedType extends SimpleType implements CapturedTypeMarker {
    public final TypeArgument typeProjection;

    public OldCapturedType(TypeArgument typeProjection, TypeConstructor constructor, boolean markedNullable) {
        super(constructor, Collections.emptyList(), markedNullable);
        this.typeProjection = typeProjection;
    }
}
