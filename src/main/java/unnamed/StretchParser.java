/*
 * Converts between JSON and a gallery entity of the stretch kind. Writing emits item spacing
 * through the spacing converter, the max-visible-items expression and a fixed type of "stretch".
 * Reading takes the same two keys, uses defaults for any that are absent and ignores the type key.
 * The generic serialize and deserialize entry points only cast and delegate.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.JsonPropertyParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONException;
import org.json.JSONObject;

public final class StretchParser implements Serializer, Deserializer {
    public final DivComponents converters;

    public StretchParser(DivComponents converters) {
        this.converters = converters;
    }

    public JSONObject toJson(ParsingContext context, GalleryEntity value) {
        JSONObject json = new JSONObject();
        JsonPropertyParser.write(context, json, "item_spacing", value.itemSpacing, converters.spacingParser);
        JsonExpressionParser.writeExpression(context, json, "max_visible_items", value.maxVisibleItems);
        JsonPropertyParser.write(context, json, "type", "stretch");
        return json;
    }

    public GalleryEntity parse(ParsingContext context, JSONObject json) throws JSONException {
        SpacingValue itemSpacing = (SpacingValue) JsonPropertyParser.readOptional(context, json, "item_spacing", converters.spacingParser);
        if (itemSpacing == null) {
            itemSpacing = GalleryDefaults.ITEM_SPACING;
        }
        Expression fallback = GalleryDefaults.MAX_VISIBLE_ITEMS;
        // Read as an integer expression checked by the validator. The default is passed both as
        // the parser's fallback and again below for a null result, so the entity never gets a null
        // expression.
        Expression maxVisibleItems = JsonExpressionParser.readOptionalExpression(
            context,
            json,
            "max_visible_items",
            TypeHelpersKt.TYPE_HELPER_INT,
            ParsingConvertersKt.NUMBER_TO_INT,
            GalleryDefaults.MAX_VISIBLE_ITEMS_VALIDATOR,
            fallback
        );
        if (maxVisibleItems == null) {
            maxVisibleItems = fallback;
        }
        return new GalleryEntity(itemSpacing, maxVisibleItems);
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) throws JSONException {
        // Input that is not a JSONObject fails here with ClassCastException rather than
        // JSONException.
        return parse(context, (JSONObject) data);
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return toJson(context, (GalleryEntity) value);
    }
}
