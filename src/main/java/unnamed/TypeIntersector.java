/*
 * A single stateless INSTANCE. Removing duplicates relies on equals and hashCode, and the
 * LinkedHashSet keeps first-seen order for the IntersectionConstructor. For example, {A?, B} is
 * not nullable, while {A?, A?} collapses to A?. An empty collection gives nullable true with no
 * members.
 */
package unnamed;

import java.util.Collection;
import java.util.LinkedHashSet;

/** Intersects simple types. */
public final class TypeIntersector {
    public static final TypeIntersector INSTANCE = new TypeIntersector();

    private TypeIntersector() {
    }

    /**
     * Repeated types count once; one type is itself; more make an intersection type, nullable only
     * when every member is.
     */
    public SimpleType intersect(Collection types) {
        LinkedHashSet members = new LinkedHashSet(types);
        if (members.size() == 1) {
            return (SimpleType) members.iterator().next();
        }
        boolean nullable = true;
        for (Object member : members) {
            nullable &= ((SimpleType) member).isMarkedNullable();
        }
        return new SimpleType(new IntersectionConstructor(members), java.util.Collections.emptyList(), nullable);
    }
}
