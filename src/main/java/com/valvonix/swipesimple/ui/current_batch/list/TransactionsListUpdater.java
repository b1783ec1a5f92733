/*
 * Replaces the contents of the adapter's transaction list with each new list from the view model.
 */
package com.valvonix.swipesimple.ui.current_batch.list;

import app.batch.tip.BatchTransaction;
import app.batch.tip.CurrentBatchAdapter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TransactionsListUpdater extends Lambda implements Function1 {
    public final CurrentBatchAdapter adapter;

    @Override
    public Object invoke(Object value) {
        List<BatchTransaction> transactions = (List) value;
        Intrinsics.checkNotNullExpressionValue(transactions, "transactions");
        // The adapter's own list is cleared and refilled in place, and then every row is redrawn.
        // An empty list leaves the adapter empty, and a null list throws before anything is
        // cleared.
        ArrayList<BatchTransaction> items = adapter.items;
        items.clear();
        items.addAll(transactions);
        adapter.notifyDataSetChanged();

        return Unit.INSTANCE;
    }

    public TransactionsListUpdater(CurrentBatchAdapter adapter) {
        super(1);

        this.adapter = adapter;
    }
}
