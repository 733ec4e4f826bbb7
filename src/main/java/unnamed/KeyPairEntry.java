package unnamed;

/** A library name and its version. */
public final class KeyPairEntry {
    public final String first;
    public final String second;

    public KeyPairEntry(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
