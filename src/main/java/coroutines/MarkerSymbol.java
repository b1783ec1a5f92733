package coroutines;

/**
 * A coroutines marker symbol: a named object that callers compare by identity (NO_THREAD_ELEMENTS,
 * NO_DECISION, ...). The int is only stored.
 */
public final class MarkerSymbol {
    public final int kind;
    public final String symbol;

    public MarkerSymbol(int kind, String symbol) {
        this.kind = kind;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + '>';
    }
}
