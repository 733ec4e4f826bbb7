/*
 * Serializes a ComponentTemplate into a new JSONObject, writing its five fields in a fixed order
 * through JsonFieldParser.writeField.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

/** Writes a ComponentTemplate's five fields under the names of its fields. */
public final class ComponentTemplateWriter {

    public JSONObject toJson(ParsingContext context, ComponentTemplate template) {
        JSONObject json = new JSONObject();
        // The keys are fixed strings, so renaming a Java field leaves the JSON output unchanged;
        // changing a key string changes the serialized format.
        JsonFieldParser.writeField(context, json, "field_one", template.fieldOne);
        JsonFieldParser.writeField(context, json, "field_two", template.fieldTwo);
        JsonFieldParser.writeField(context, json, "field_three", template.fieldThree);
        JsonFieldParser.writeField(context, json, "field_four", template.fieldFour);
        JsonFieldParser.writeField(context, json, "field_five", template.fieldFive);
        return json;
    }
}
