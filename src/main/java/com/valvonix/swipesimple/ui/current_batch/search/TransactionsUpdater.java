/*
 * Replaces the adapter's contents with each list the transactions LiveData emits and redraws the
 * whole list.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import java.util.List;

import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchAdapter;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class TransactionsUpdater extends Lambda implements Function1 {
    public final CurrentBatchAdapter adapter;

    @Override
    public final Object invoke(Object obj) {
        return replaceTransactions((List) obj);
    }

    public TransactionsUpdater(CurrentBatchAdapter adapter) {
        super(1);
        this.adapter = adapter;
    }

    public final Unit replaceTransactions(List<BatchTransaction> transactions) {
        Intrinsics.checkNotNullExpressionValue(transactions, "transactions");
        CurrentBatchAdapter currentBatchAdapter = this.adapter;
        if (currentBatchAdapter == null) {
            throw null;
        }
        // Clearing before adding leaves the adapter holding exactly the posted list; an empty list
        // empties the screen.
        currentBatchAdapter.items.clear();
        currentBatchAdapter.items.addAll(transactions);
        currentBatchAdapter.notifyDataSetChanged();
        return Unit.INSTANCE;
    }
}
