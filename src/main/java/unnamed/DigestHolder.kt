/*
 * Wraps a MessageDigest so that a Glide FactoryPools pool can hold it. Each holder owns the
 * StateVerifier the pool uses to track whether the holder is recycled.
 */
package unnamed

import com.bumptech.glide.util.pool.FactoryPools
import com.bumptech.glide.util.pool.StateVerifier
import java.security.MessageDigest

/** A pooled SHA-256 digest, for hashing cache keys. */
class DigestHolder(@JvmField val messageDigest: MessageDigest) : FactoryPools.Poolable {
    private val verifier = StateVerifier.newInstance()

    override fun getVerifier(): StateVerifier = verifier
}
