/*
 * Converts an ExpressionHolder to and from a JSON object with four optional int fields. The static
 * serialize does the work, and the interface method only casts and delegates to it. deserialize
 * reads each key into the same slot its serializer writes from, then builds a new holder.
 */
package unnamed;

import com.yandex.div.internal.parser.JsonExpressionParser;
import com.yandex.div.internal.parser.ParsingConvertersKt;
import com.yandex.div.internal.parser.TypeHelpersKt;
import com.yandex.div.json.expressions.Expression;
import com.yandex.div.serialization.Deserializer;
import com.yandex.div.serialization.ParsingContext;
import com.yandex.div.serialization.Serializer;

import org.json.JSONObject;

/**
 * Reads and writes edge insets, an ExpressionHolder: {"bottom", "left", "right", "top"} (its first to
 * fourth values), each an int that is not negative, 0 when absent.
 */
public final class ExpressionHolderSerializer implements Serializer, Deserializer {
    /**
     * Index i pairs KEYS[i] with the holder's i-th value in both directions, so reordering this
     * array changes which field each key fills.
     */
    private static final String[] KEYS = {"bottom", "left", "right", "top"};
    /**
     * One shared constant used for every absent key, so a missing key yields a zero expression
     * rather than null.
     */
    private static final Expression<Long> ZERO = Expression.constant(0L);

    public static JSONObject serialize(ParsingContext context, ExpressionHolder holder) {
        JSONObject json = new JSONObject();
        Expression[] values = {holder.first, holder.second, holder.third, holder.fourth};
        for (int i = 0; i < KEYS.length; i++) {
            JsonExpressionParser.writeExpression(context, json, KEYS[i], values[i]);
        }
        return json;
    }

    @Override
    public Object serialize(ParsingContext context, Object value) {
        return serialize(context, (ExpressionHolder) value);
    }

    @Override
    public Object deserialize(ParsingContext context, Object data) {
        Expression[] values = new Expression[KEYS.length];
        for (int i = 0; i < KEYS.length; i++) {
            // Each key is read as an int using the number converter and the validator; data must
            // be a JSONObject or the cast throws. Example: {"left": 8} gives first, third and
            // fourth as ZERO and second as 8.
            values[i] = JsonExpressionParser.readOptionalExpression(context, (JSONObject) data, KEYS[i],
                    TypeHelpersKt.TYPE_HELPER_INT, ParsingConvertersKt.NUMBER_TO_INT, MiscUtils.intValidator, ZERO);
        }
        return new ExpressionHolder(values[0], values[1], values[2], values[3]);
    }
}
