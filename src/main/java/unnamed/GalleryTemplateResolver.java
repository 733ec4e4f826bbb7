/*
 * Builds a GalleryEntity from a JSON object and a GalleryTemplate. resolve only casts its untyped
 * arguments and hands them to parseGallery. parseGallery reads the item spacing and the max
 * visible items count, and substitutes a GalleryDefaults value for either one when it resolves to
 * null. The spacing resolver and parser come from the shared DivComponents held in component.
 */
package unnamed;

import com.yandex.div.data.EntityTemplate;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.TemplateResolver;

import org.json.JSONException;
import org.json.JSONObject;

public final class GalleryTemplateResolver implements TemplateResolver {
    public final DivComponents component;

    public GalleryTemplateResolver(DivComponents component) {
        this.component = component;
    }

    @Override
    public final Object resolve(ParsingContext context, EntityTemplate template, Object data) throws JSONException {
        // The casts throw ClassCastException when the template is not a GalleryTemplate or the
        // data is not a JSONObject.
        return parseGallery(context, (GalleryTemplate) template, (JSONObject) data);
    }

    public final GalleryEntity parseGallery(ParsingContext context, GalleryTemplate parent, JSONObject data) throws JSONException {
        // resolveOptional combines the template's itemSpacing entry with the "item_spacing" key of
        // data; a null result means neither supplied a value.
        SpacingValue spacingValue = (SpacingValue) JsonFieldResolver.resolveOptional(context, parent.itemSpacing, data, "item_spacing", this.component.spacingResolver, this.component.spacingParser);
        if (spacingValue == null) {
            spacingValue = GalleryDefaults.ITEM_SPACING;
        }
        // The integer expression is checked by MAX_VISIBLE_ITEMS_VALIDATOR, and the default is
        // passed in. The null check below still substitutes the default whenever the call returns
        // null.
        Expression expression = JsonFieldResolver.resolveOptionalExpression(context, parent.maxVisibleItems, data, "max_visible_items", TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, GalleryDefaults.MAX_VISIBLE_ITEMS_VALIDATOR, GalleryDefaults.MAX_VISIBLE_ITEMS);
        if (expression == null) {
            expression = GalleryDefaults.MAX_VISIBLE_ITEMS;
        }
        return new GalleryEntity(spacingValue, expression);
    }
}
