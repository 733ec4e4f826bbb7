/*
 * A single method that takes both the short name and the reflected class.
 */
package unnamed;

/** Finds the descriptor of a Java class of a package, by its name. */
public interface JavaClassResolver {
    ClassDescriptor resolveClassDescriptor(ClassifierKey name, JavaClassRef javaClass);
}
