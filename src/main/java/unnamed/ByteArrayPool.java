package unnamed;

/** A pool of reusable arrays. */
public interface ByteArrayPool {
    /** An array of the type with at least the size. */
    Object get(Class arrayClass, int size);

    /** Gives an array back to the pool. */
    void put(Object array);
}
