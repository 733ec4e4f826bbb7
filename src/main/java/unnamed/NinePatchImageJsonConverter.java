/*
 * Converts a nine-patch image between its JSON form and `NinePatchImage`. `parse` reads
 * `image_url` as a URI expression and `insets` through the component's insets parser. `toJson`
 * writes both fields back and adds a `type` field set to `nine_patch_image`. `deserialize` and
 * `serialize` cast their argument and delegate, so they expect a `JSONObject` and a
 * `NinePatchImage`.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class NinePatchImageJsonConverter implements Serializer, Deserializer {
  /**
   * Supplies the insets parser. Reading and writing share it, so insets round-trip in a single
   * format.
   */
  public final DivComponents component;

  public NinePatchImageJsonConverter(DivComponents component) {
    this.component = component;
  }

  public final NinePatchImage parse(ParsingContext context, JSONObject data) throws JSONException {
    return new NinePatchImage(
      JsonExpressionParser.readExpression(context, data, "image_url", TypeHelpersKt.TYPE_HELPER_URI, ParsingConvertersKt.ANY_TO_URI), 
      (ExpressionHolder) JsonPropertyParser.read(context, data, "insets", component.insetsParser)
    );
  }

  public final JSONObject toJson(ParsingContext context, NinePatchImage value) {
    JSONObject jSONObject = new JSONObject();
    JsonExpressionParser.writeExpression(context, jSONObject, "image_url", value.imageUrl, ParsingConvertersKt.URI_TO_STRING);
    JsonPropertyParser.write(context, jSONObject, "insets", value.insets, component.insetsParser);
    // The type marker is written on output only; `parse` does not read or check it.
    JsonPropertyParser.write(context, jSONObject, "type", "nine_patch_image");
    return jSONObject;
  }

  @Override
  public final Object deserialize(ParsingContext context, Object data) throws JSONException {
    return parse(context, (JSONObject) data);
  }

  @Override
  public final Object serialize(ParsingContext context, Object value) {
    return toJson(context, (NinePatchImage) value);
  }

}
