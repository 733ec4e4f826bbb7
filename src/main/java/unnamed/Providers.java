/*
 * Memoizes providers: cached wraps an InstanceProvider in Cached, whose get calls the wrapped
 * provider once under a lock and hands back that same instance on every later call.
 */
package unnamed;

/** Wraps providers so that each makes its instance once. */
public final class Providers {
    private Providers() {}

    /** A provider giving the first instance the given one made, every time. */
    public static Object cached(Object provider) {
        // An already cached provider is returned unwrapped, so wrapping twice adds no second
        // layer.
        if (provider instanceof Cached) {
            return provider;
        }
        return new Cached(provider);
    }

    private static final class Cached implements InstanceProvider {
        private static final Object UNSET = new Object();
        private Object provider;
        private volatile Object instance = UNSET;

        Cached(Object provider) {
            this.provider = provider;
        }

        @Override
        public Object get() {
            Object result = instance;
            // UNSET, not null, marks no result yet, so a null instance is cached too; the volatile
            // read lets later calls skip the lock.
            if (result == UNSET) {
                synchronized (this) {
                    result = instance;
                    if (result == UNSET) {
                        // If get throws, instance stays UNSET and the provider is kept, so the
                        // next call tries again.
                        result = ((InstanceProvider) provider).get();
                        instance = result;
                        // the instance is kept, so the provider is not needed any more
                        provider = null;
                    }
                }
            }
            return result;
        }
    }
}
