/*
 * Subclasses supply asString, the signature's text form; the base class holds no state.
 */
package unnamed;

/** The JVM signature of a property: its getter's name and descriptor. */
public abstract class JvmPropertySignature {
    public abstract String asString();
}
