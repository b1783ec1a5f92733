/*
 * A no-argument Kotlin function object; invoking it posts CloseNavigation to the view model's
 * navigationEvents, which CustomerDetailActivity answers by calling finish.
 */
package com.valvonix.swipesimple.ui.customer_detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a delete completes and asks the screen to close.
 */
public final class CloseEventAction extends Lambda implements Function0 {
    public final CustomerDetailViewModel viewModel;

    @Override
    public final Object invoke() {
        this.viewModel.navigationEvents.setValue(CustomerDetailViewModel.NavigationEvent.CloseNavigation.INSTANCE);
        return Unit.INSTANCE;
    }

    public CloseEventAction(CustomerDetailViewModel customerDetailViewModel) {
        // Arity 0 matches Function0.
        super(0);
        this.viewModel = customerDetailViewModel;
    }
}
