/*
 * A thin RawJsonEntity subclass; its only constructor forwards the JSON to super.
 */
package unnamed;

import org.json.JSONObject;

/** A part of a DivCollection, kept as its JSON. */
public final class CollectionTrigger extends RawJsonEntity {
    public CollectionTrigger(JSONObject json) {
        super(json);
    }
}
