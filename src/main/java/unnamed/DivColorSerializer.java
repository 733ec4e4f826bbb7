/*
 * Converts a color value to and from JSON, keeping it under "value" as an expression. Writing
 * turns color ints into strings and reading turns strings back into color ints, so the two
 * converters must stay a matched pair.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class DivColorSerializer implements Serializer, Deserializer {
   public static JSONObject serializeColor(ParsingContext context, DivColor color) {
      // The base object comes from FlagUtil, given the "type" key and the "color" tag.
      JSONObject json = FlagUtil.createTypedObject(context, "type", "color");
      JsonExpressionParser.writeExpression(context, json, "value", color.value, ParsingConvertersKt.COLOR_INT_TO_STRING);
      return json;
   }

   @Override
   public final Object deserialize(ParsingContext context, Object data) throws JSONException {
      // Only "value" is read; the "type" key is not checked here.
      JSONObject json = (JSONObject) data;
      return new DivColor(JsonExpressionParser.readExpression(context, json, "value", TypeHelpersKt.TYPE_HELPER_COLOR,
            ParsingConvertersKt.STRING_TO_COLOR_INT));
   }

   @Override
   public final Object serialize(ParsingContext context, Object value) {
      return serializeColor(context, (DivColor) value);
   }
}
