/*
 * Error handler that restores the Loaded state with the customer it was built with and shows the
 * update-failed message. Returning to Loaded re-copies that customer's fields into the form, so
 * values typed since then are replaced.
 */
package com.valvonix.swipesimple.ui.customer_detail.modify;

import com.valvonix.swipesimple.R;
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class UpdateErrorCallback extends Lambda implements Function1 {
    public final ModifyCustomerViewModel viewModel;
    public final Customer customer;

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        Intrinsics.checkNotNullParameter(error, "error");
        // The Loaded constructor throws on a null customer, so this callback must be built with
        // one.
        ModifyCustomerViewModel.ViewState.Loaded loaded = new ModifyCustomerViewModel.ViewState.Loaded(this.customer);
        ModifyCustomerViewModel modifyCustomerViewModel = this.viewModel;
        ModifyCustomerViewModel.applyState(modifyCustomerViewModel, loaded);
        modifyCustomerViewModel.showError(R.string.error_failed_to_update_customer, error);
        return Unit.INSTANCE;
    }

    public UpdateErrorCallback(ModifyCustomerViewModel modifyCustomerViewModel, Customer customer) {
        super(1);
        this.viewModel = modifyCustomerViewModel;
        this.customer = customer;
    }
}
