/*
 * Handles each selection the history list emits. An empty selection is ignored; otherwise the ids
 * are logged, the tablet check is published again, the transaction becomes the view model's
 * selection, and its details and buttons are decided again.
 */
package com.valvonix.swipesimple.ui.transaction_list.detail;

import app.request.OptionalValue;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class SelectedTransactionObserver extends Lambda implements Function1 {
    public final TransactionListDetailViewModel viewModel;

    public SelectedTransactionObserver(TransactionListDetailViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // OptionalValue carries null for no selection; nothing is updated then, so the previously
        // shown transaction stays on screen.
        TransactionInterface transactionInterface = (TransactionInterface) ((OptionalValue) obj).value;
        if (transactionInterface != null) {
            TransactionListDetailViewModel model = this.viewModel;
            StringBuilder sb = new StringBuilder("Viewing transaction details for transaction with ssId: ");
            sb.append(transactionInterface.getId());
            sb.append(" and gatewayId: ");
            sb.append(transactionInterface.getGatewayId());
            model.loggingService.info(sb.toString());
            model.isCardReaderAvailable.setValue(Boolean.valueOf(model.isCardReaderAvailable()));
            // Stored so onCleanup can log the ids of the last transaction viewed.
            model.selectedTransaction = transactionInterface;
            TransactionListDetailViewModel.updateTransactionDetails(model, transactionInterface);
        }
        return Unit.INSTANCE;
    }
}
