/*
 * Holds one string expression, built by TextTemplateParser.parse.
 */
package unnamed;

import com.yandex.div.json.expressions.Expression;

/** A resolved text value (a string expression). */
public final class TextData {
    public final Expression value;

    public TextData(Expression value) {
        this.value = value;
    }
}
