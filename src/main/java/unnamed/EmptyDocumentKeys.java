/*
 * One shared ImmutableSortedMap over an empty TreeMap.
 */
package unnamed;

import java.util.TreeMap;

public final class EmptyDocumentKeys {
    public static final ImmutableSortedMap empty = new ImmutableSortedMap(new TreeMap<>());
}
