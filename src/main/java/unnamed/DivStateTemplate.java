/*
 * Holds two template fields for a state entry and serializes them into a JSON object: the div
 * field goes under "div" through the built-in div template parser, and the state id goes under
 * "state_id" with the default field writer.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class DivStateTemplate implements JSONSerializable, JsonTemplate {

    public final Field divField;

    public final Field stateIdField;

    public DivStateTemplate(Field divField, Field stateIdField) {
        this.divField = divField;
        this.stateIdField = stateIdField;
    }

    @Override
    public final JSONObject writeToJSON() {
        JSONObject j = new JSONObject();
        // Both writes use the same built-in parsing context; only the div field is given a parser,
        // the divTemplateParser from the built-in component.
        JsonFieldParser.writeField(BuiltInParserKt.getBuiltInParsingContext(),
                                   j,
                                   "div",
                                   divField,
                                   BuiltInParserKt.getBuiltInParserComponent().parserHolder.getValue().component.divTemplateParser);
        JsonFieldParser.writeField(BuiltInParserKt.getBuiltInParsingContext(),
                                   j,
                                   "state_id",
                                   stateIdField);
        return j;
    }
}
