package unnamed;

/** A loaded resource. */
public interface CachedResource {
    Object get();
}
