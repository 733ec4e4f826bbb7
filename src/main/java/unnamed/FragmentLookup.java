/*
 * Gathers a package's fragments by handing the provider a fresh list to fill, and tests whether
 * that list stays empty.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Reads a package's fragments from a provider. */
public final class FragmentLookup {
    private FragmentLookup() {
    }

    public static List packageFragments(FragmentProvider provider, String packageName) {
        ArrayList fragments = new ArrayList();
        provider.collectPackageFragments(packageName, fragments);
        return fragments;
    }

    /**
     * True when the provider adds nothing for the package.
     */
    public static boolean isEmpty(FragmentProvider provider, String packageName) {
        return packageFragments(provider, packageName).isEmpty();
    }
}
