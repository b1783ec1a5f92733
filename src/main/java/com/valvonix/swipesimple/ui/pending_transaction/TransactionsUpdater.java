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
        pendingTransactionAdapter.i();
        RecyclerView recyclerView = this.recyclerView;
        // Headers depend on neighbouring rows, so a new list can change which rows carry one. The
        // decorations are only redrawn and laid out again when recyclerView.q is non-empty.
        if (recyclerView.q.size() != 0) {
            RecyclerView.LayoutManager layoutManager = recyclerView.n;
            if (layoutManager != null) {
                layoutManager.d("Cannot invalidate item decorations during a scroll or layout");
            }
            recyclerView.O();
            recyclerView.requestLayout();
        }
        return Unit.INSTANCE;
    }
}
