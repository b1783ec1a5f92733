/*
 * Error callback that takes a Throwable and discards it, returning Unit; its shared INSTANCE is
 * the error handler of the account subscription in TipSettingsViewModel.
 */
package com.valvonix.swipesimple.ui.settings.tip;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IgnoreErrors extends Lambda implements Function1 {
    public static final IgnoreErrors INSTANCE = new IgnoreErrors();

    public IgnoreErrors() {
        super(1);
    }

    @Override
    public final Object invoke(Object error) {
        Intrinsics.checkNotNullParameter((Throwable) error, "it");

        return Unit.INSTANCE;
    }
}
