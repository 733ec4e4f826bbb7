/*
 * A Function0 whose invoke result depends on mode, computing one of three values for the owning
 * LazyPackageView: its package fragments, whether the package is empty, or its member scope. Modes
 * 0 and 1 query the module's fragment provider for the owner's package name. Any other mode reads
 * the owner's two stored values and builds a scope. Each call recomputes its result, since this
 * class keeps no cache of its own.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function0;
import kotlin.reflect.KProperty;

public final class PackageScopeProvider implements Function0 {
    public final int mode;
    public final LazyPackageView owner;

    public PackageScopeProvider(LazyPackageView owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0:
                LazyPackageView output = owner;
                output.module.assertValid();
                return FragmentLookup.packageFragments((FragmentProvider) output.module.fragmentProvider.getValue(), output.packageName);
            case 1:
                output = owner;
                output.module.assertValid();
                return FragmentLookup.isEmpty((FragmentProvider) output.module.fragmentProvider.getValue(), output.packageName);
            default:
                output = owner;
                KProperty[] properties = LazyPackageView.properties;
                // properties[1] pairs with emptyValue here and properties[0] with fragmentsValue
                // below. When the flag is true the result is EmptyScope.instance and the fragments
                // are never read.
                final boolean packageInServiceClass = (Boolean) ThreadContextUtil.getValue(output.emptyValue, properties[1]);
                DeclarationScope s;
                if (packageInServiceClass) {
                    s = EmptyScope.instance;
                } else {
                    List<PackageFragment> files = (List<PackageFragment>) ThreadContextUtil.getValue(output.fragmentsValue, properties[0]);
                    ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(files, 10));
                    for (final PackageFragment fragment : files) {
                        arrayList.add(fragment.getMemberScope());
                    }
                    // The chain holds each fragment's member scope in fragment order, followed by
                    // one SubpackageScope at the end, so two fragments give a chain of three
                    // scopes. The string names the chain after the package and the module.
                    s = ChainedScopes.create(IterableUtils.plusElement(arrayList, new SubpackageScope(output.module, output.packageName)), "package view scope for " + output.packageName + " in " + output.module.getName());
                }
                return s;
        }
    }
}
