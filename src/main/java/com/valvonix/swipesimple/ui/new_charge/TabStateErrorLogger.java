/*
 * Logs an error from the tab-state stream at info level using the throwable's string form, then
 * returns normally, so the error is recorded but not passed on.
 */
package com.valvonix.swipesimple.ui.new_charge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;

public final class TabStateErrorLogger extends Lambda<Unit> implements Function1<Throwable, Unit> {
    public final NewChargeViewModel viewModel;

    public TabStateErrorLogger(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Throwable th) {
        Unit unit;
        Throwable throwable = th;
        // A null throwable throws here instead of being logged.
        Intrinsics.checkNotNullParameter(throwable, "e");
        this.viewModel.loggingService.info("Error observing tab states: " + throwable);
        unit = Unit.INSTANCE;
        return unit;
    }
}
