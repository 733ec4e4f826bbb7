/*
 * A RawJsonEntity subclass with no behaviour of its own beyond passing its JSON up.
 */
package unnamed;

import org.json.JSONObject;

/** A part of a DivCollection, kept as its JSON. */
public final class CollectionTransition extends RawJsonEntity {
    public CollectionTransition(JSONObject json) {
        super(json);
    }
}
