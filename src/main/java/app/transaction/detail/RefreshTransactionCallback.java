/*
 * Zero-argument callback, given to subscribeTo by VoidTransactionChain, that calls
 * updateTransactionDetails with the transaction captured at construction. It uses that object
 * rather than the view model's current selectedTransaction, even if the selection has changed
 * since.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RefreshTransactionCallback extends Lambda implements Function0 {
    public final TransactionInterface transaction;
    public final TransactionListDetailViewModel viewModel;

    public RefreshTransactionCallback(TransactionListDetailViewModel model, TransactionInterface transaction) {
        super(0);
        this.viewModel = model;
        this.transaction = transaction;
    }

    @Override
    public Object invoke() {
        TransactionListDetailViewModel.updateTransactionDetails(this.viewModel, this.transaction);
        return Unit.INSTANCE;
    }
}
