/*
 * A lazy producer of the pattern's first match in the input, searched from index 0. It returns
 * null when nothing matches.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;

/** The first match of the pattern in the text (kind 7), starting a sequence of matches. */
public final class CookieReader implements Function0<Object> {
    public final int kind;
    private final Regex pattern;
    private final String input;

    public CookieReader(int kind, Regex pattern, String input) {
        this.kind = kind;
        this.pattern = pattern;
        this.input = input;
    }

    @Override
    public Object invoke() {
        return pattern.find(input, 0);
    }
}
