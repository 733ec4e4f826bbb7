/*
 * Describes a package within a module through two lazily computed values. Both are built from a
 * PackageScopeProvider over this view, in modes 0 and 1.
 */
package unnamed;

import kotlin.LazyKt;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

/**
 * A package as seen from a module: its fragments and whether it is empty, each computed on first
 * read by a PackageScopeProvider (mode 2 of which makes the package's member scope).
 */
public final class LazyPackageView {
    /**
     * Property references for fragments and empty, listed in the same order as the two lazy
     * fields.
     */
    public static final KProperty[] properties = {
        new PropertyReference1Impl(LazyPackageView.class, "fragments", "getFragments()Ljava/util/List;", 0),
        new PropertyReference1Impl(LazyPackageView.class, "empty", "getEmpty()Z", 0),
    };

    public final ModuleContext module;
    public final String packageName;
    public final Object fragmentsValue;
    public final Object emptyValue;

    public LazyPackageView(ModuleContext module, String packageName) {
        this.module = module;
        this.packageName = packageName;
        // Kotlin's lazy defaults to synchronized mode, so each provider runs at most once, even if
        // two threads read it first at the same time.
        this.fragmentsValue = LazyKt.lazy(new PackageScopeProvider(this, 0));
        this.emptyValue = LazyKt.lazy(new PackageScopeProvider(this, 1));
    }
}
