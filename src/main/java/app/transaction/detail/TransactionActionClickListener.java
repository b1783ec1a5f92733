/*
 * Click listener for the transaction detail screen whose behaviour depends on the action code
 * given at construction. Code 0 sends the selected transaction's group id to showVoidConfirmation,
 * and every other code sends its amount to showRefundDialog. Both branches read
 * selectedTransaction from the fragment's view model at click time, not at construction.
 */
package app.transaction.detail;

import android.view.View;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailFragment;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import java.math.BigDecimal;

public final class TransactionActionClickListener implements View.OnClickListener {
    public final int action;
    public final TransactionListDetailFragment fragment;

    @Override
    public final void onClick(View it) {
        int action = this.action;
        TransactionListDetailFragment fragment = this.fragment;
        switch (action) {
            case 0: {
                // Open the group the selected transaction belongs to
                TransactionListDetailViewModel model = fragment.viewModel;
                TransactionInterface transaction = model.selectedTransaction;
                // With no selected transaction, or one whose group id is null, the click does
                // nothing.
                if (transaction != null) {
                    String groupId = transaction.getGroupId();
                    if (groupId != null) {
                        model.showVoidConfirmation.setValue(groupId);
                    }
                }
                return;
            }
            default: {
                // Start a refund for the selected transaction's amount
                TransactionListDetailViewModel model = fragment.viewModel;
                TransactionInterface transaction = model.selectedTransaction;
                if (transaction != null) {
                    BigDecimal amount = transaction.getAmount();
                    // A null amount also makes the click do nothing. For example, action 1 with an
                    // amount of 12.50 posts that BigDecimal unchanged.
                    if (amount != null) {
                        model.showRefundDialog.setValue(amount);
                    }
                }
                return;
            }
        }
    }

    public TransactionActionClickListener(TransactionListDetailFragment transactionListDetailFragment, int action) {
        this.action = action;
        this.fragment = transactionListDetailFragment;
    }
}
