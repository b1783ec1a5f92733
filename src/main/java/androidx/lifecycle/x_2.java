package androidx.lifecycle;

/**
 * R8 merged class; the members used here are those of a coroutines marker symbol: a named object
 * that callers compare by identity (NO_THREAD_ELEMENTS, NO_DECISION, ...). The int selects the
 * merged class's variant and is only stored. Other members of this merged class belong to other
 * libraries and are not here.
 */
public final class x_2 {
    public final int kind;
    public final String symbol;

    public x_2(int kind, String symbol) {
        this.kind = kind;
        this.symbol = symbol;
    }

    @Override
    public String toString() {
        return "<" + symbol + '>';
    }
}
