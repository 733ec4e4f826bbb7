package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A typed colour value: {"type": "color", "value": "#AARRGGBB"}. */
public final class DivColor {
    public final Expression value;

    public DivColor(Expression value) {
        this.value = value;
    }
}
