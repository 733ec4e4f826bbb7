/*
 * An immutable pair; both fields are final and set once in the constructor.
 */
package unnamed;

/** One metadata row of a stored event: its name and value. */
public final class MetadataEntry {
    public final String name;
    public final String value;

    public MetadataEntry(String name, String value) {
        this.name = name;
        this.value = value;
    }
}
