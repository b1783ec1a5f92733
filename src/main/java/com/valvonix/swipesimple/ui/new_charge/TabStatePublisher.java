/*
 * Stores each new tab availability in the view model's tab state with setValue, which updates
 * observers at once but, unlike postValue, must be called on the main thread.
 */
package com.valvonix.swipesimple.ui.new_charge;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TabStatePublisher extends Lambda<Unit> implements Function1<NewChargeViewModel.TabAvailability, Unit> {
    public final NewChargeViewModel viewModel;

    public TabStatePublisher(NewChargeViewModel newChargeViewModel) {
        super(1);
        this.viewModel = newChargeViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(NewChargeViewModel.TabAvailability tabAvailability) {
        Unit unit;
        this.viewModel.tabState.setValue(tabAvailability);
        unit = Unit.INSTANCE;
        return unit;
    }
}
