/*
 * A RawJsonEntity subclass that adds nothing; the constructor just passes the JSON to super.
 */
package unnamed;

import org.json.JSONObject;

/** A part of a DivCollection, kept as its JSON. */
public final class CollectionVariable extends RawJsonEntity {
    public CollectionVariable(JSONObject json) {
        super(json);
    }
}
