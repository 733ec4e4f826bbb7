/*
 * Serializes container template data to JSON tagged with type container, and resolves it against a
 * data object into ContainerData. The orientation is written as its enum value string and read
 * back by scanning Orientation.values. A missing orientation resolves to the VERTICAL default.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonFieldParser;
import com.yandex.div.internal.parser.JsonFieldResolver;
import com.yandex.div.internal.parser.TypeHelper;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.ParsingContext;

import org.json.JSONObject;

import kotlin.jvm.functions.Function1;

/** Writes a container template ({"type": "container", "orientation": ...}) and resolves it with its data. */
public final class ContainerTemplateParser {
    public static final Expression<Orientation> ORIENTATION_DEFAULT = Expression.constant(Orientation.VERTICAL);
    /**
     * Accepts a resolved value only when it is already an Orientation.
     */
    public static final TypeHelper<Orientation> TYPE_HELPER_ORIENTATION =
            TypeHelper.from(Orientation.VERTICAL, v -> v instanceof Orientation);
    /**
     * A linear scan of all the constants. A string that matches no constant's value throws;
     * "diagonal", for example, gives IllegalArgumentException.
     */
    public static final Function1<Object, Object> STRING_TO_ORIENTATION = v -> {
        for (Orientation orientation : Orientation.values()) {
            if (orientation.value.equals(v)) {
                return orientation;
            }
        }
        throw new IllegalArgumentException("Not an orientation: " + v);
    };

    public JSONObject serialize(ParsingContext context, ContainerTemplateData template) {
        JSONObject json = FlagUtil.createTypedObject(context, "type", "container");
        // Writes each Orientation as its value string, the inverse of STRING_TO_ORIENTATION, so
        // output parses back.
        JsonFieldParser.writeExpressionField(context, json, "orientation", template.orientation, v -> ((Orientation) v).value);
        return json;
    }

    public ContainerData parse(ParsingContext context, ContainerTemplateData template, JSONObject data) {
        return new ContainerData(JsonFieldResolver.resolveOptionalExpression(context, template.orientation, data, "orientation",
                TYPE_HELPER_ORIENTATION, STRING_TO_ORIENTATION, null, ORIENTATION_DEFAULT));
    }
}
