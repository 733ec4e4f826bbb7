/*
 * Serializes a FieldsHolder into a new JSON object, writing its five values under the keys "first"
 * through "fifth" in that order.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/** Writes a FieldsHolder's five fields under the names of its fields. */
public final class FieldsHolderSerializer implements Serializer {

    @Override
    public JSONObject serialize(ParsingContext context, Object value) {
        // The value must be a FieldsHolder, or the cast throws ClassCastException; each writeField
        // call stores its field under the matching key.
        FieldsHolder holder = (FieldsHolder) value;
        JSONObject json = new JSONObject();
        JsonFieldParser.writeField(context, json, "first", holder.first);
        JsonFieldParser.writeField(context, json, "second", holder.second);
        JsonFieldParser.writeField(context, json, "third", holder.third);
        JsonFieldParser.writeField(context, json, "fourth", holder.fourth);
        JsonFieldParser.writeField(context, json, "fifth", holder.fifth);
        return json;
    }
}
