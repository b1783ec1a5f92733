/*
 * Zero-argument callback that calls the view model's static updateTransactionDetails with the
 * transaction captured at construction and returns Unit. The transaction is fixed when the object
 * is built, so a later change to selectedTransaction does not affect what it passes.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshTransactionAction extends Lambda implements Function0 {
    public final TransactionInterface $transaction;
    public final TransactionListDetailViewModel viewModel;

    public RefreshTransactionAction(TransactionListDetailViewModel model, TransactionInterface transaction) {
        super(0);
        this.viewModel = model;
        this.$transaction = transaction;
    }

    @Override
    public Object invoke() {
        TransactionListDetailViewModel.updateTransactionDetails(this.viewModel, this.$transaction);
        return Unit.INSTANCE;
    }
}
