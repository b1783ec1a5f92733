package app.invoice.ui;

import al.Unit;
import ll.Function1;
import ml.Intrinsics;
import ml.Lambda;

public final class EmptyStringHandler2 extends Lambda implements Function1 {
    public static final EmptyStringHandler2 instance;

    static {
        instance = new EmptyStringHandler2();
    }

    public EmptyStringHandler2() {
        super(1);
    }

    /**
     * Accepts a String and discards it; a non-String argument fails the cast with
     * ClassCastException.
     */
    @Override
    public final Object invoke(final Object value) {
        Intrinsics.f((String) value, "it");
        return Unit.INSTANCE;
    }
}
