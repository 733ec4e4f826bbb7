package unnamed;

/** The declarations visible in a package or class. */
public interface DeclarationScope {
}
