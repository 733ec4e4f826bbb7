package unnamed;

/** The descriptor of a class found by a resolver. */
public interface ClassDescriptor {
}
