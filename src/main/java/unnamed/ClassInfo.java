/*
 * packageName cuts at the last dot: "a.b.C" gives "a.b", and a name without a dot gives the
 * default package.
 */
package unnamed;

/** A class's fully qualified name. */
public final class ClassInfo {
    public final String name;

    public ClassInfo(String name) {
        this.name = name;
    }

    /** The name of the package the class is in ("" for the default package). */
    public String packageName() {
        int dot = name.lastIndexOf('.');
        return dot < 0 ? "" : name.substring(0, dot);
    }
}
