package com.valvonix.swipesimple.ui.transaction_list.detail;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the latest capability result on the view model. A transaction already on screen is not
 * left as it was: its buttons are decided again with the new value.
 */
public final class CanProcessTransactionsUpdater extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public CanProcessTransactionsUpdater(TransactionListDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(bool, "canProcessTransactions");
        this.viewModel.canProcessTransactions = bool.booleanValue();
        TransactionInterface shown = this.viewModel.transactionDetails.getValue();
        if (shown != null) {
            TransactionListDetailViewModel.updateTransactionDetails(this.viewModel, shown);
        }
        return Unit.INSTANCE;
    }
}
