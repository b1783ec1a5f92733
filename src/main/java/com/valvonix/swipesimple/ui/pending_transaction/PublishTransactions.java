/*
 * Publishes each sorted list that arrives on the main thread: the list goes to transactions, then
 * its emptiness goes to listEmpty, so the adapter and the empty-state views both follow the same
 * list.
 */
package com.valvonix.swipesimple.ui.pending_transaction;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PublishTransactions extends Lambda implements Function1 {
    public final PendingTransactionViewModel model;

    public PublishTransactions(PendingTransactionViewModel pendingTransactionViewModel) {
        super(1);
        this.model = pendingTransactionViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        List transactions = (List)obj;
        PendingTransactionViewModel pendingTransactionViewModel = this.model;
        pendingTransactionViewModel.transactions.postValue(transactions);
        // An empty list posts true, which EmptyStateVisibility turns into a hidden list and
        // visible empty-state views.
        pendingTransactionViewModel.listEmpty.postValue(Boolean.valueOf(transactions.isEmpty()));
        return Unit.INSTANCE;
    }
}
