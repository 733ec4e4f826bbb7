package unnamed;

/** A named marker value in coroutine state fields. */
public final class CoroutineUndefined {
    public final String symbol;

    public CoroutineUndefined(String symbol) {
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + ">";
    }
}
