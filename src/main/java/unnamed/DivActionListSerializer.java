/*
 * Converts action-list templates to and from JSON objects with four fields. The three list fields
 * use list parsers held by the shared DivComponents, and the text field is an expression. When
 * reading, each field can fall back to the matching value of a parent template.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.ParsingContextKt;
import com.yandex.div.serialization.Serializer;
import com.yandex.div.serialization.TemplateDeserializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivActionListSerializer implements Serializer, TemplateDeserializer {
   public final DivComponents components;

   public DivActionListSerializer(DivComponents components) {
      this.components = components;
   }

   public final JSONObject writeTemplate(ParsingContext context, DivActionListTemplate template) {
      JSONObject json = new JSONObject();
      DivComponents components = this.components;
      // Key names here must match those read in deserialize, or a written template will not read
      // back.
      JsonFieldParser.writeListField(context, json, "actions", template.actions, components.actionListParser);
      JsonFieldParser.writeListField(context, json, "images", template.images, components.imageListParser);
      JsonFieldParser.writeListField(context, json, "ranges", template.ranges, components.rangeListParser);
      JsonFieldParser.writeExpressionField(context, json, "text", template.text);
      return json;
   }

   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      DivActionListTemplate parent = (DivActionListTemplate) template;
      JSONObject json = (JSONObject) data;
      // The flag is taken from the caller's context before it is replaced. As a result, this
      // level's reads use the caller's setting, while localContext is the context passed down to
      // the field parsers.
      boolean allowPropertyOverride = context.getAllowPropertyOverride();
      ParsingContext localContext = ParsingContextKt.restrictPropertyOverride(context);
      DivComponents components = this.components;
      // A null parent gives null fallbacks, so each field then depends only on what the JSON
      // holds.
      return new DivActionListTemplate(
            JsonFieldParser.readOptionalListField(localContext, json, "actions", allowPropertyOverride,
                  parent != null ? parent.actions : null, components.actionListParser),
            JsonFieldParser.readOptionalListField(localContext, json, "images", allowPropertyOverride,
                  parent != null ? parent.images : null, components.imageListParser),
            JsonFieldParser.readOptionalListField(localContext, json, "ranges", allowPropertyOverride,
                  parent != null ? parent.ranges : null, components.rangeListParser),
            JsonFieldParser.readFieldWithExpression(localContext, json, "text", TypeHelpersKt.TYPE_HELPER_STRING,
                  allowPropertyOverride, parent != null ? parent.text : null));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return this.writeTemplate(context, (DivActionListTemplate) value);
   }
}
