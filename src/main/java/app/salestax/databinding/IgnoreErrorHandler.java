package app.salestax.databinding;

import lang.Unit;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

/**
 * Swallows every error, yet still throws on null or on a value that is not a Throwable.
 */
public final class IgnoreErrorHandler extends Lambda implements Function1 {
    public static final IgnoreErrorHandler INSTANCE;

    static {
        INSTANCE = new IgnoreErrorHandler();
    }

    public IgnoreErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "it");
        return Unit.INSTANCE;
    }
}
