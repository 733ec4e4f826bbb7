package unnamed;

/** A part of a package's declarations, from one source. */
public interface PackageFragment {
    DeclarationScope getMemberScope();
}
