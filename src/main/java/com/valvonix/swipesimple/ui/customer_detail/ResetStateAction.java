package com.valvonix.swipesimple.ui.customer_detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Runs when a delete subscription starts: the shown customer moves to DeletingState. Its argument
 * (the disposable) is ignored. Without a shown customer nothing changes.
 */
public final class ResetStateAction extends Lambda implements Function1 {
    public final CustomerDetailViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        Customer customer = this.viewModel.getCustomer();
        if (customer != null) {
            CustomerDetailViewModel.setState(this.viewModel, new CustomerDetailViewModel.ViewState.DeletingState(customer));
        }
        return Unit.INSTANCE;
    }

    public ResetStateAction(CustomerDetailViewModel customerDetailViewModel) {
        super(1);
        this.viewModel = customerDetailViewModel;
    }
}
