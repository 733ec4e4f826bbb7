/*
 * Bundles several small lambdas into one class: the two-argument invoke ignores kind and filters
 * by header name, while the one-argument invoke switches on kind, and every kind other than 16 and
 * 17 falls to the quote-stripping branch.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.text.MatchGroup;
import kotlin.text.MatchResult;

/**
 * Small functions picked by kind: 11 keeps a header unless it is Content-Length; 16 turns a
 * cookie match into a (name, value) pair; 17 keeps pairs whose name does not start with "$";
 * 18 takes the quotes off a quoted value.
 */
public final class Mapper implements Function1, Function2 {
    public final int kind;

    public Mapper(int kind) {
        this.kind = kind;
    }

    /**
     * The match is case-insensitive, so "content-length" is dropped too; it returns a Boolean,
     * true to keep the header.
     */
    @Override
    public Object invoke(Object name, Object value) {
        // kind 11: (name, value) of a header
        return !((String) name).equalsIgnoreCase("Content-Length");
    }

    @Override
    public Object invoke(Object arg) {
        switch (kind) {
            case 16: {
                MatchResult match = (MatchResult) arg;
                // A group that took no part in the match is null here and becomes an empty string
                // in the pair.
                MatchGroup name = match.getGroups().get(2);
                MatchGroup value = match.getGroups().get(4);
                return new Pair(name != null ? name.getValue() : "", value != null ? value.getValue() : "");
            }
            case 17:
                return !((String) ((Pair) arg).getFirst()).startsWith("$");
            default: {
                Pair cookie = (Pair) arg;
                String value = (String) cookie.getSecond();
                // Both quotes are needed: a quoted ab becomes ab, while a lone quote character is
                // under two chars and the pair comes back unchanged.
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    return new Pair(cookie.getFirst(), value.substring(1, value.length() - 1));
                }
                return cookie;
            }
        }
    }
}
