/*
 * Round-trips list items as raw JSON: deserialize wraps the incoming object in a RawJsonEntity,
 * and serialize returns that entity's stored object.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONObject;

/** Reads and writes the items of a list whose entity classes are not in the program, as RawJsonEntity. */
public final class RawItemParser implements Serializer, TemplateDeserializer {
    @Override
    public EntityTemplate deserialize(ParsingContext context, EntityTemplate parent, Object data) {
        // The data must be a JSONObject, or the cast throws.
        return new RawJsonEntity((JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        // Only RawJsonEntity values are accepted; the result is the very object that was read, not
        // a copy.
        return ((RawJsonEntity) value).writeToJSON();
    }
}
