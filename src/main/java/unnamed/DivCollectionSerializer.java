/*
 * Turns a DivCollection into a JSON object. The list properties go through writeList, the name is
 * written as a plain property, and the mode is written as an expression of lower-cased enum names.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.List;
import java.util.Locale;

/** Writes a DivCollection: its lists of parts, name and mode. */
public final class DivCollectionSerializer {

    public JSONObject serialize(ParsingContext context, DivCollection collection) {
        JSONObject json = new JSONObject();
        writeList(context, json, "actions", collection.getActions());
        JsonPropertyParser.write(context, json, "name", collection.getName());
        writeList(context, json, "events", collection.getEvents());
        writeList(context, json, "transitions", collection.getTransitions());
        // The mode is lower-cased with the root locale, so a constant LOOP would become loop
        // whatever the device language.
        JsonExpressionParser.writeExpression(context, json, "mode", collection.getMode(),
                v -> ((CollectionMode) v).name().toLowerCase(Locale.ROOT));
        writeList(context, json, "triggers", collection.getTriggers());
        writeList(context, json, "variables", collection.getVariables());
        writeList(context, json, "states", collection.getStates());
        return json;
    }

    private static void writeList(ParsingContext context, JSONObject json, String key, List<? extends RawJsonEntity> items) {
        // A null list leaves its key out of the JSON, while an empty list writes an empty array.
        if (items != null) {
            JSONArray array = new JSONArray();
            for (RawJsonEntity item : items) {
                // Each item serializes itself, and the context is not passed to it.
                array.put(item.writeToJSON());
            }
            JsonPropertyParser.write(context, json, key, array);
        }
    }
}
