package com.valvonix.swipesimple.ui.pending_transaction;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Replaces the adapter's transactions and invalidates the list's item decorations.
 */
public final class TransactionsUpdater extends Lambda implements Function1 {
    public final PendingTransactionFragment.PendingTransactionAdapter adapter;
    public final RecyclerView recyclerView;

    public TransactionsUpdater(PendingTransactionFragment.PendingTransactionAdapter pendingTransactionAdapter, RecyclerView recyclerView) {
        super(1);
        this.adapter = pendingTransactionAdapter;
        this.recyclerView = recyclerView;
    }

    @Override
    public Object invoke(Object obj) {
        List pendingTransactions = (List)obj;
        Intrinsics.checkNotNullExpressionValue(pendingTransactions, "pendingTransactions");
        PendingTransactionFragment.PendingTransactionAdapter pendingTransactionAdapter = this.adapter;
        // The list is cleared before copying, so the adapter holds exactly the published rows with
        // no leftovers.
        pendingTransactionAdapter.transactions.clear();
        pendingTransactionAdapter.transactions.addAll(pendingTransactions);
        pendingTransactionAdapter.notifyDataSetChanged();
        // Headers depend on neighbouring rows, so a new list can change which rows carry one. The
        // decorations are redrawn and laid out again (a no-op when there are none).
        this.recyclerView.invalidateItemDecorations();
        return Unit.INSTANCE;
    }
}
