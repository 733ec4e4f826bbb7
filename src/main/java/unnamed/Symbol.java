/*
 * Marker objects compared by identity; toString puts the name in angle brackets, so new
 * Symbol("DONE") prints "<DONE>".
 */
package unnamed;

/** A named marker value in coroutine state fields. */
public final class Symbol {
    public final String symbol;

    public Symbol(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
