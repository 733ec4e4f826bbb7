/*
 * Immutable pairing of an okio file system with the root path its resources are read under.
 */
package unnamed;

import okio.FileSystem;
import okio.Path;

/** One root of the class path: a file system and the path its resources lie under. */
public final class ClasspathEntry {
    public final FileSystem fileSystem;
    public final Path root;

    public ClasspathEntry(FileSystem fileSystem, Path root) {
        this.fileSystem = fileSystem;
        this.root = root;
    }
}
