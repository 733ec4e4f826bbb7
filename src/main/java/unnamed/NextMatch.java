/*
 * Stateless function object shared through INSTANCE; the argument must be a MatchResult, or the
 * cast throws.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/** The match after a match, or null at the end. */
public final class NextMatch implements Function1<Object, Object> {
    public static final NextMatch INSTANCE = new NextMatch();

    @Override
    public Object invoke(Object match) {
        return ((MatchResult) match).next();
    }
}
