/*
 * Gives the declarations this fragment contributes through a scope, together with its owning
 * module.
 */
package unnamed;

/** A part of a package's declarations, from one source. */
public interface PackageFragment {
    DeclarationScope getMemberScope();

    /** The module it belongs to. */
    ModuleContext getModule();
}
