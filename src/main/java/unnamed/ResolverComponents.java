package unnamed;

/** The parts a Java class resolver works with. */
public class ResolverComponents {
}
