package com.valvonix.swipesimple.ui.current_batch.search;

import java.util.ArrayList;
import java.util.List;

import app.batch.tip.BatchTransaction;

import functions.Function1;

import internal.Intrinsics;
import internal.Lambda;

import regex.Consumer2;
import regex.DiscountUpdateAction;

import runtime.Pair;
import runtime.Unit;

/**
 * Filters the batch transactions by the search text, then publishes both the result list and the
 * info text flag.
 */
public final class TransactionSearchFilter extends Lambda implements Function1 {
    public final CurrentBatchSearchViewModel viewModel;

    @Override
    public final Object i(Object obj) {
        b((Pair) obj);
        return Unit.a;
    }

    public TransactionSearchFilter(CurrentBatchSearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * pair.a must be the transaction list and pair.b the query, matching the order used when the
     * two sources are combined.
     */
    public final void b(Pair pair) {
        List allTransactions = (List) pair.a;
        String searchString = (String) pair.b;
        List<BatchTransaction> filteredTransactions = new ArrayList<>();
        for (Object element : allTransactions) {
            BatchTransaction transaction = (BatchTransaction) element;
            // A transaction matches on its amount in cents or on its group id without dashes
            String amount = String.valueOf(transaction.transactionRecord.getAmount().asCents());
            String groupId = Consumer2.L0(transaction.groupId, "-", false, "");
            Intrinsics.e(searchString, "searchString");
            if (DiscountUpdateAction.O0(amount, searchString, true) || DiscountUpdateAction.O0(groupId, searchString, true)) {
                filteredTransactions.add(transaction);
            }
        }
        // The filtered list is published even when the query is empty, before the visibility flag
        // is set.
        this.viewModel.transactions.postValue(filteredTransactions);
        Intrinsics.e(searchString, "searchString");
        // The info text shows when the query is empty or nothing matches. The list is shown only
        // for a non-empty query with at least one match.
        Boolean valueOf = Boolean.valueOf(searchString.length() == 0 || filteredTransactions.isEmpty());
        this.viewModel.searchInfoVisible.postValue(valueOf);
    }
}
