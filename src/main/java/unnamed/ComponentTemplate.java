/*
 * Template holding five parsed fields that serializes itself by handing this object, with the
 * shared built-in parsing context, to the template writer from the shared built-in parser
 * component. No conversion logic lives here; the writer decides the JSON layout.
 */
package unnamed;

import com.yandex.div.internal.template.Field;
import com.yandex.div.json.JSONSerializable;
import com.yandex.div.json.JsonTemplate;
import com.yandex.div.serialization.BuiltInParserKt;

import org.json.JSONObject;

public final class ComponentTemplate implements JSONSerializable, JsonTemplate {
    public final Field fieldOne;
    public final Field fieldTwo;
    public final Field fieldThree;
    public final Field fieldFour;
    public final Field fieldFive;

    public ComponentTemplate(Field fieldOne, Field fieldTwo, Field fieldThree, Field fieldFour, Field fieldFive) {
        this.fieldOne = fieldOne;
        this.fieldTwo = fieldTwo;
        this.fieldThree = fieldThree;
        this.fieldFour = fieldFour;
        this.fieldFive = fieldFive;
    }

    @Override
    public JSONObject writeToJSON() {
        return BuiltInParserKt.getBuiltInParserComponent().componentTemplateWriter.getValue().toJson(BuiltInParserKt.getBuiltInParsingContext(), this);
    }
}
