/*
 * Success callback for the reload that follows a void in TransactionResultRunnable. It stores the
 * freshly fetched transaction as selectedTransaction, then calls updateTransactionDetails with it.
 * The assignment comes first so that anything reading selectedTransaction during the update sees
 * the new object. An argument that is not a TransactionInterface fails the cast.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class VoidedTransactionLambda extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public VoidedTransactionLambda(TransactionListDetailViewModel model) {
        super(1);
        this.viewModel = model;
    }

    @Override
    public Object invoke(Object transactionInterface) {
        TransactionInterface voidedTransaction = (TransactionInterface) transactionInterface;
        TransactionListDetailViewModel transactionListDetailViewModel = this.viewModel;
        transactionListDetailViewModel.selectedTransaction = voidedTransaction;
        TransactionListDetailViewModel.updateTransactionDetails(transactionListDetailViewModel, voidedTransaction);
        return Unit.INSTANCE;
    }
}
