/*
 * Holds a captured type that has no type arguments of its own. It records why it was captured, its
 * in-projection type and the isProjectionNotNull flag.
 */
package unnamed;

import java.util.Collections;

/**
 * A captured type: stands for the type argument its constructor projects. lowerType is the
 * projected type of an in-projection.
 */
public final class CapturedType extends SimpleType implements CapturedTypeMarker {
    public final CaptureStatus captureStatus;
    public final UnwrappedType lowerType;
    public final boolean isProjectionNotNull;

    public CapturedType(CaptureStatus captureStatus, ProjectionTypeConstructor constructor, UnwrappedType lowerType, boolean markedNullable, boolean isProjectionNotNull) {
        super(constructor, Collections.emptyList(), markedNullable);
        this.captureStatus = captureStatus;
        this.lowerType = lowerType;
        this.isProjectionNotNull = isProjectionNotNull;
    }

    @Override
    public SimpleType makeNullableAsSpecified(boolean nullable) {
        // Only nullability changes: the new instance keeps every other field. The cast holds
        // because the only constructor accepts a ProjectionTypeConstructor.
        return new CapturedType(captureStatus, (ProjectionTypeConstructor) constructor, lowerType, nullable, isProjectionNotNull);
    }
}
