/*
 * Does nothing with a Unit event; the stateless shared INSTANCE serves every caller.
 */
package com.valvonix.swipesimple.ui.transaction.cash_summary;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

/**
 * Callback that ignores its argument and returns Unit
 */
public final class NoOpCallback extends Lambda implements Function1 {
    public static final NoOpCallback INSTANCE = new NoOpCallback();

    public NoOpCallback() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        // A non-null argument that is not Unit fails this cast with ClassCastException.
        Unit unit = (Unit) o;
        return Unit.INSTANCE;
    }
}
