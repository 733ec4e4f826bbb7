/*
 * Wraps response bytes; the array is kept as given, not copied.
 */
package unnamed;

/** A DRM key response given in advance: its bytes. */
public final class DrmKeyResponse {
    public final byte[] data;

    public DrmKeyResponse(byte[] data) {
        this.data = data;
    }
}
