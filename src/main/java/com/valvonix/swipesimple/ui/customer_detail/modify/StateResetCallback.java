/*
 * Ignores its argument and moves the view model to Unloaded; applyState then notifies the
 * view-state properties but keeps the form fields, customer name and spinner as they are.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateResetCallback extends Lambda implements Function1 {
    public final ModifyCustomerViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        ModifyCustomerViewModel.applyState(this.viewModel, ModifyCustomerViewModel.ViewState.Unloaded.INSTANCE);
        return Unit.INSTANCE;
    }

    public StateResetCallback(ModifyCustomerViewModel modifyCustomerViewModel) {
        super(1);
        this.viewModel = modifyCustomerViewModel;
    }
}
