package com.valvonix.swipesimple.ui.transaction_list.detail;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Stores the latest capability result on the view model. A transaction already on screen is not
 * re-evaluated, so the new value applies from the next selection.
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
        return Unit.INSTANCE;
    }
}
