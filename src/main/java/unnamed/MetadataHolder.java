/*
 * Keeps the given map itself, not a copy, so changes made outside show through here.
 */
package unnamed;

import java.util.HashMap;

/** Named byte values describing a cached content. */
public final class MetadataHolder {
    public final HashMap<String, byte[]> values;

    public MetadataHolder(HashMap<String, byte[]> values) {
        this.values = values;
    }
}
