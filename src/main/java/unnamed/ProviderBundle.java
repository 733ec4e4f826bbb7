/*
 * InstanceProvider whose get builds an AppUpdateManager for the Context that its context provider
 * returns. contextProvider must be an InstanceProvider that yields a Context, or the casts throw
 * ClassCastException.
 */
package unnamed;

import android.content.Context;

import com.google.android.play.core.appupdate.AppUpdateManagerFactory;

/** Kind 24: the app-update manager, made for the context the last provider gives. */
public final class ProviderBundle implements InstanceProvider {
    public final Object factoryProvider;
    public final Object registryProvider;
    public final Object contextProvider;
    public final int kind;

    public ProviderBundle(Object factoryProvider, Object registryProvider, Object contextProvider, int kind) {
        this.factoryProvider = factoryProvider;
        this.registryProvider = registryProvider;
        this.contextProvider = contextProvider;
        this.kind = kind;
    }

    /**
     * Each call asks the context provider again and calls AppUpdateManagerFactory.create.
     */
    @Override
    public Object get() {
        // the served Play library builds its service and listener registry itself
        return AppUpdateManagerFactory.create((Context) ((InstanceProvider) contextProvider).get());
    }
}
