/*
 * Single-argument callback that ignores its argument and sets Finished on the view model's events;
 * because it uses setValue, it must run on the main thread.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SavedCallback extends Lambda implements Function1 {
    public final ModifyCustomerViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.events.setValue(ModifyCustomerViewModel.Event.Finished.INSTANCE);
        return Unit.INSTANCE;
    }

    public SavedCallback(ModifyCustomerViewModel modifyCustomerViewModel) {
        super(1);
        this.viewModel = modifyCustomerViewModel;
    }
}
