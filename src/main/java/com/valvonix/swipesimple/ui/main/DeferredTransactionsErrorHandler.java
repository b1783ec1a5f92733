package com.valvonix.swipesimple.ui.main;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Shared stateless instance. A failed deferred-transaction check is dropped; the next offline
 * value starts a new one.
 */
public final class DeferredTransactionsErrorHandler extends Lambda implements Function1 {
    public static final DeferredTransactionsErrorHandler INSTANCE = new DeferredTransactionsErrorHandler();

    public DeferredTransactionsErrorHandler() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        return Unit.INSTANCE;
    }
}
