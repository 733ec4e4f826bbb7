/*
 * Describes a named module whose package fragments come from a lazily built provider.
 * getPackageFragments first calls assertValid, which throws while fragmentProvider is null, and
 * then asks FragmentLookup for one package. fragmentProvider and resolver are public and mutable,
 * so a module can be created first and filled in later.
 */
package unnamed;

import java.util.List;

import kotlin.Lazy;

/** A module: its name and, once it is set up, the provider of its package fragments. */
public class ModuleContext {
    public final String name;
    public Lazy fragmentProvider;
    /** Finds the Java classes of its packages. */
    public JavaClassResolver resolver;

    public ModuleContext(String name, Lazy fragmentProvider) {
        this.name = name;
        this.fragmentProvider = fragmentProvider;
    }

    public String getName() {
        return name;
    }

    /** A module without a fragment provider is not set up yet. */
    public void assertValid() {
        if (fragmentProvider == null) {
            throw new IllegalStateException("Accessing invalid module descriptor " + this);
        }
    }

    /** The fragments of a package, from the fragment provider. */
    public List getPackageFragments(String packageName) {
        assertValid();
        // getValue builds the provider on first use and reuses it afterwards; the value must be a
        // FragmentProvider or the cast throws ClassCastException.
        return FragmentLookup.packageFragments((FragmentProvider) fragmentProvider.getValue(), packageName);
    }

    @Override
    public String toString() {
        return name;
    }
}
