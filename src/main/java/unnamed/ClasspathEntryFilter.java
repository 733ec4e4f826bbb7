/*
 * A static test that decides which zip entries a class-path file system lists.
 */
package unnamed;

import okio.Path;

/** Which zip entries a class-path file system shows. */
public final class ClasspathEntryFilter {
    private ClasspathEntryFilter() {}

    /** Class files are left out; every other resource is kept. */
    public static boolean keepEntry(Path path) {
        // Lower-casing with the root locale drops A.CLASS too, whatever the device locale.
        return !path.name().toLowerCase(java.util.Locale.ROOT).endsWith(".class");
    }
}
