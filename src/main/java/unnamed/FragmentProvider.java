/*
 * Implementations add a package's fragments to the collection they are given instead of returning
 * one.
 */
package unnamed;

import java.util.Collection;

/** Gives the fragments of a package. */
public interface FragmentProvider {
    void collectPackageFragments(String packageName, Collection packageFragments);
}
