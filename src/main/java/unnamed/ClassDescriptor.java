/*
 * Being a ClassifierInfo, a class descriptor fits wherever a classifier is expected; ClassMapper
 * takes and returns this type.
 */
package unnamed;

/** The descriptor of a class: its fully qualified name, whether it is final, its type constructor and inner classes. */
public interface ClassDescriptor extends ClassifierInfo {
    String getFqName();

    boolean isFinal();

    /** Its type constructor, which gives its supertypes. */
    TypeConstructor typeConstructor();

    /** The scope of its inner classes (a ClassResolver, which finds them by name). */
    DeclarationScope getResolver();
}
