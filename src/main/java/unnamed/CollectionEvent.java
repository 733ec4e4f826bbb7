/*
 * A RawJsonEntity subclass that adds nothing: the constructor hands its JSON to super.
 */
package unnamed;

import org.json.JSONObject;

/** A part of a DivCollection, kept as its JSON. */
public final class CollectionEvent extends RawJsonEntity {
    public CollectionEvent(JSONObject json) {
        super(json);
    }
}
