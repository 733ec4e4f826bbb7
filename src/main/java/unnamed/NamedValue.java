/*
 * Holds a fixed name and value; toString joins them with a slash, so ("lib", "1.2") gives
 * "lib/1.2".
 */
package unnamed;

/** A library's name with its version, as a user-agent part. */
public final class NamedValue {
    public final String name;
    public final String value;

    public NamedValue(String name, String value) {
        this.name = name;
        this.value = value;
    }

    @Override
    public String toString() {
        return name + "/" + value;
    }
}
