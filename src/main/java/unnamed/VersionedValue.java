/*
 * The version goes to LoadResult's constructor; value and hashCode are kept here, both final.
 */
package unnamed;

/** Data read from a DataStore with its hash and version. */
public final class VersionedValue extends LoadResult {
    public final Object value;
    public final int hashCode;

    public VersionedValue(Object value, int hashCode, int version) {
        super(version);
        this.value = value;
        this.hashCode = hashCode;
    }
}
