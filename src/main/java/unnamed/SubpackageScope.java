/*
 * Identifies a declaration scope by its module and package name; it holds no lookup logic.
 */
package unnamed;

/** The subpackages of a package in a module. */
public final class SubpackageScope implements DeclarationScope {
    public final ModuleContext module;
    public final String packageName;

    public SubpackageScope(ModuleContext module, String packageName) {
        this.module = module;
        this.packageName = packageName;
    }
}
