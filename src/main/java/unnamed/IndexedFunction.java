/*
 * Computes the erased upper bound of a type parameter while guarding against recursion. The
 * attributes carry the set of parameters already being erased; meeting one of them again returns
 * the default type instead of recursing. Otherwise a copy of that set, plus this parameter, goes
 * down to the owner's erasure of the declared bounds. The result then collapses to the default
 * type when nothing is left, to the single bound, or to the intersection of several.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;
import kotlin.jvm.functions.Function1;

/**
 * Kind 25: erases a type parameter's upper bounds (ErasureKey) with an upper bound eraser: the one
 * erased bound, the intersection of several, or the default type when none is left.
 */
public final class IndexedFunction implements Function1 {
    public final MultiRoleHolder owner;
    public final int kind;

    public IndexedFunction(MultiRoleHolder owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object argument) {
        ErasureKey key = (ErasureKey) argument;
        ErasureAttributes attributes = key.typeAttr;
        if (attributes.visitedParameters != null && attributes.visitedParameters.contains(key.typeParameter)) {
            return owner.getDefaultType(attributes);
        }
        // A copy is built instead of adding in place, so the incoming attributes are never
        // changed.
        Set visited = attributes.visitedParameters == null ? new HashSet() : new HashSet(attributes.visitedParameters);
        visited.add(key.typeParameter);
        TypeSetBuilder erased = owner.substituteErasedUpperBounds(new TypeSubstitutor(new TypeSubstitution(new java.util.HashMap<>())),
                key.typeParameter.getUpperBounds(), new ErasureAttributes(visited, attributes.defaultType));
        if (erased.isEmpty()) {
            return owner.getDefaultType(attributes);
        }
        // One bound is returned as is; only two or more are intersected.
        if (erased.size() == 1) {
            return erased.iterator().next();
        }
        java.util.ArrayList bounds = new java.util.ArrayList(erased);
        return owner.intersectTypes(bounds);
    }
}
