/*
 * Key for LruCache entries, identified by an element count and an array class; evict hands the key
 * back to its cache through offer.
 */
package unnamed;

public final class CacheKey implements Removable
{

    public final LruCache cache;
    public int size;
    public Class arrayType;

    public CacheKey(LruCache cache)
    {
        this.cache = cache;
    }

    @Override
    public final void evict()
    {
        cache.offer(this);
    }

    @Override
    public final boolean equals(Object other)
    {
        boolean ret = false;
        if ((other instanceof CacheKey))
        {
            CacheKey that = ((CacheKey)other);
            // Class objects compare by identity, so keys match only for the same size and exactly
            // the same array class.
            ret = ((this.size == that.size) && (this.arrayType == that.arrayType));
        }
        return ret;
    }

    @Override
    public final int hashCode()
    {
        // A null arrayType contributes 0, so size 4 with no type hashes to 124.
        int ret = (this.size * 31);
        Class type = this.arrayType;
        int typeHash = 0;
        if (type != null)
        {
            typeHash = type.hashCode();
        }
        return (ret + typeHash);
    }

    @Override
    public final String toString()
    {
        StringBuilder self = new StringBuilder();
        self.append("Key{size=");
        self.append(this.size);
        self.append("array=");
        self.append(this.arrayType);
        self.append('\u007d');
        return self.toString();
    }
}
