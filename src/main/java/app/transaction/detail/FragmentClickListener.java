/*
 * Click handler for the transaction detail fragment, where one class serves two buttons chosen by
 * actionType. Both branches only publish a value to a LiveData on the fragment's view model.
 * Navigation is left to whatever observes that LiveData.
 */
package app.transaction.detail;

import android.view.View;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class FragmentClickListener implements View.OnClickListener {

    /**
     * 0 selects the customer branch; every other value falls to the default branch.
     */
    public final int actionType;
    public final TransactionListDetailFragment fragment;

    public FragmentClickListener(TransactionListDetailFragment fragment, int actionType) {
        this.actionType = actionType;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int i = this.actionType;
        TransactionListDetailFragment transactionListDetailFragment = this.fragment;
        // 0: open the transaction's customer; otherwise: show the charge
        switch (i) {
            case 0: {
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                TransactionListDetailViewModel viewModel = transactionListDetailFragment.viewModel;
                // The fragment's view model is assigned after construction; a click before it is
                // set throws an uninitialized-property exception instead of navigating.
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                Customer customer = viewModel.customer;
                // With no customer, or a customer without an id, the click does nothing.
                if (customer != null) {
                    String id = customer.getId();
                    if (id != null) {
                        viewModel.navigateToCustomer.setValue(id);
                    }
                }
                return;
            }
            default: {
                Intrinsics.checkNotNullParameter(transactionListDetailFragment, "this$0");
                TransactionListDetailViewModel viewModel = transactionListDetailFragment.viewModel;
                if (viewModel == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewModel");
                    throw null;
                }
                // Sets null, so the sub-detail event carries no payload from this click.
                viewModel.navigateToSubDetail.setValue(null);
                return;
            }
        }
    }
}
