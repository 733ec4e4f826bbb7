package unnamed;

/** A DRM key response given in advance: its bytes. */
public final class TypeSerializer {
    public final byte[] data;

    public TypeSerializer(byte[] data) {
        this.data = data;
    }
}
