/*
 * Keeps raw JSON as a template entity that can hash and write itself.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.data.Hashable;
import com.yandex.div.json.JSONSerializable;

import org.json.JSONObject;

/**
 * An entity whose own classes are not in the program (a collection's parts, the actions, images and
 * ranges of an action list): it keeps its JSON object and writes it back as it was read.
 */
public class RawJsonEntity implements EntityTemplate, Hashable, JSONSerializable {
    public final JSONObject json;

    public RawJsonEntity(JSONObject json) {
        this.json = json;
    }

    @Override
    public int hash() {
        // Hashes the JSON text, so two objects that print the same text hash alike; changing json
        // later changes the hash.
        return json.toString().hashCode();
    }

    @Override
    public JSONObject writeToJSON() {
        // Returns the held object itself, so a caller's edits show here too.
        return json;
    }
}
