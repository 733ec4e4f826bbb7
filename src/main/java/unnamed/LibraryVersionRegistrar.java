/*
 * One public HashSet; HashSet does no locking of its own, so every reader and writer must
 * synchronize.
 */
package unnamed;

import java.util.HashSet;

/** Library versions registered at run time; readers lock the set. */
public final class LibraryVersionRegistrar {
    public final HashSet<LibraryVersion> entries = new HashSet<>();
}
