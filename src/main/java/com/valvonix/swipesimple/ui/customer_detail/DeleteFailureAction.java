/*
 * Error callback of a delete subscription: it takes the Throwable and returns Unit. It pairs with
 * ResetStateAction, which moved the shown customer into DeletingState when the subscription
 * started.
 */
package com.valvonix.swipesimple.ui.customer_detail;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a delete fails. It shows the customer captured at construction again, then the error.
 */
public final class DeleteFailureAction extends Lambda implements Function1 {
    public final CustomerDetailViewModel viewModel;
    public final Customer customer;

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        // Going back to LoadedState ends the deleting state, and setState notifies every bound
        // property first, so the detail fields show this customer again before the message
        // appears.
        CustomerDetailViewModel.setState(this.viewModel, new CustomerDetailViewModel.ViewState.LoadedState(this.customer));
        this.viewModel.showError(R.string.error_unknown, error);
        return Unit.INSTANCE;
    }

    /**
     * A null customer is accepted here, but LoadedState then throws when the failure runs.
     */
    public DeleteFailureAction(CustomerDetailViewModel customerDetailViewModel, Customer customer) {
        super(1);
        this.viewModel = customerDetailViewModel;
        this.customer = customer;
    }
}
