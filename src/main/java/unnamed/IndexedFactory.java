/*
 * Supplies new poolable objects to a Glide FactoryPools pool. Each create call returns a fresh
 * DigestHolder around a new SHA-256 MessageDigest, so no two pooled holders share a digest.
 */
package unnamed;

import com.bumptech.glide.util.pool.FactoryPools;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Kind 18: the app-update service factory, from the context and service providers. Kind 19: makes the SHA-256 digest holders of the safe-key pool. */
public final class IndexedFactory implements FactoryPools.Factory<FactoryPools.Poolable> {
    public final int kind;
    public final Object first;
    public final Object second;

    public IndexedFactory(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    /**
     * The kind-only form leaves both objects null.
     */
    public IndexedFactory(int kind) {
        this(kind, null, null);
    }

    @Override
    public FactoryPools.Poolable create() {
        try {
            return new DigestHolder(MessageDigest.getInstance("SHA-256"));
        } catch (NoSuchAlgorithmException e) {
            // Java platforms are required to provide SHA-256, so this wrap only turns the checked
            // exception into an unchecked one that fits create's signature.
            throw new RuntimeException(e);
        }
    }
}
