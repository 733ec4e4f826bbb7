/*
 * A thin RawJsonEntity subclass whose constructor only passes the JSON up.
 */
package unnamed;

import org.json.JSONObject;

/** A part of a DivCollection, kept as its JSON. */
public final class CollectionAction extends RawJsonEntity {
    public CollectionAction(JSONObject json) {
        super(json);
    }
}
