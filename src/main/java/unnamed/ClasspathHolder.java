/*
 * Holds a class loader and the okio file system its roots are opened with. ROOT is the slash path,
 * shared by all instances.
 */
package unnamed;

import okio.FileSystem;
import okio.Path;

/** The class loader whose resources form a file system, and the file system its roots are read from. */
public final class ClasspathHolder {
    public static final Path ROOT = Path.get("/");

    public final ClassLoader classLoader;
    public final FileSystem factory;

    public ClasspathHolder(ClassLoader classLoader, FileSystem factory) {
        this.classLoader = classLoader;
        this.factory = factory;
    }
}
