/*
 * One shared empty key set; with on it returns new sets.
 */
package unnamed;

import java.util.TreeSet;

public final class DocumentKeySets {
    public static final DocumentKeySet EMPTY = new DocumentKeySet(new TreeSet<>());
}
