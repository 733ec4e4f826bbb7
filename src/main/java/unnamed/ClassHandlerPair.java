/*
 * Immutable pairing of a Class with the TypeHandler stored for it; both fields are set once in the
 * constructor.
 */
package unnamed;

public final class ClassHandlerPair {
    public final Class clazz;
    public final TypeHandler handler;

    public ClassHandlerPair(Class clazz, TypeHandler invoker) {

        this.clazz = clazz;
        this.handler = invoker;
    }
}
