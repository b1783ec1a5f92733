/*
 * Forwards each Unit signal to the view model as a null post on its discounts-navigation event,
 * where the emission itself, not the value, tells observers to navigate.
 */
package com.valvonix.swipesimple.ui.new_charge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class EmitNullEvent extends Lambda<Unit> implements Function1<Unit, Unit> {
    public final NewChargeViewModel viewModel;

    public EmitNullEvent(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Unit unit) {
        Unit unit2;
        this.viewModel.navigateToDiscountsEvent.postValue(null);
        unit2 = Unit.INSTANCE;
        return unit2;
    }
}
