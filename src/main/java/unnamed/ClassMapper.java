/*
 * Its single method makes it implementable with a Java lambda.
 */
package unnamed;

/** Maps a Kotlin class to its Java analogue, or null when it has none. */
public interface ClassMapper {
    ClassDescriptor map(ClassDescriptor descriptor);
}
