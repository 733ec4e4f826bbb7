/*
 * Wraps a Class and builds a new name object on each call, from getName or getSimpleName. For
 * example, java.util.Map.Entry gives java.util.Map$Entry and Entry.
 */
package unnamed;

/** A Java class seen through reflection. */
public final class JavaClassRef {
    public final Class klass;

    public JavaClassRef(Class klass) {
        this.klass = klass;
    }

    /** Its fully qualified name. */
    public ClassInfo getClassInfo() {
        return new ClassInfo(klass.getName());
    }

    /** Its short name. */
    public ClassifierKey getClassName() {
        return new SimpleName(klass.getSimpleName());
    }
}
