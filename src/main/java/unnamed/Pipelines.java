/*
 * Three raw HashMaps, created empty; their key and value types are set by the code that fills
 * them.
 */
package unnamed;

import java.util.HashMap;

/** The listened queries: their views, the queries of each target, and the limbo resolutions by target. */
public final class Pipelines {
    public final HashMap entries = new HashMap();
    public final HashMap pipelinesById = new HashMap();
    public final HashMap overrides = new HashMap();
}
