/*
 * Converts a string-valued template to and from JSON under the "value" key, tagged with "type"
 * "string" when written. When reading, the value can fall back to that of a parent template.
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

public final class DivTextValueSerializer implements Serializer, TemplateDeserializer {
   public static JSONObject serializeValue(ParsingContext context, DivTextValueTemplate template) {
      // The base object comes from FlagUtil, given the "type" key and the "string" tag.
      JSONObject json = FlagUtil.createTypedObject(context, "type", "string");
      JsonFieldParser.writeExpressionField(context, json, "value", template.value);
      return json;
   }

   @Override
   public final EntityTemplate deserialize(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
      DivTextValueTemplate parent = (DivTextValueTemplate) template;
      JSONObject json = (JSONObject) data;
      // The flag is read from the caller's context before localContext replaces it, so this read
      // uses the caller's setting.
      boolean allowPropertyOverride = context.getAllowPropertyOverride();
      ParsingContext localContext = ParsingContextKt.restrictPropertyOverride(context);
      return new DivTextValueTemplate(JsonFieldParser.readFieldWithExpression(localContext, json, "value",
            TypeHelpersKt.TYPE_HELPER_STRING, allowPropertyOverride, parent != null ? parent.value : null));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return serializeValue(context, (DivTextValueTemplate) value);
   }
}
