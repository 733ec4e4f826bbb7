package unnamed;

import java.util.LinkedHashSet;

/** The set of types being collected, in the order added. */
public final class TypeSetBuilder extends LinkedHashSet<Object> {
}
