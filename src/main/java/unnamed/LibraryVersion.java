/*
 * Pairs a library name with its version in two final fields, so an instance never changes after
 * construction.
 */
package unnamed;

/** A library name and its version. */
public final class LibraryVersion {
    public final String libraryName;
    public final String version;

    public LibraryVersion(String libraryName, String version) {
        this.libraryName = libraryName;
        this.version = version;
    }
}
