/*
 * Holds a store's data and version provider; fetchState reads both and packs them into a
 * VersionedValue.
 */
package unnamed;

import kotlin.coroutines.Continuation;

/**
 * The store a DataStore reads from: the stored data and the provider of its version. A read returns
 * the data with its hash and the version current at the time of the read.
 */
public class StateRepository {
    public Object data;
    public final VersionProvider provider;

    public StateRepository(Object data, VersionProvider provider) {
        this.data = data;
        this.provider = provider;
    }

    public VersionProvider versionProvider() {
        return provider;
    }

    public Object fetchValue(Continuation continuation) {
        return data;
    }

    public static Object fetchState(StateRepository owner, boolean lockHeld, Continuation continuation) {
        Object value = owner.fetchValue(continuation);
        int version = ((Number) owner.provider.currentVersion(continuation)).intValue();
        // A null value gets hash 0, and the provider's result must be a Number, because it is cast
        // before intValue.
        return new VersionedValue(value, value != null ? value.hashCode() : 0, version);
    }
}
