/*
 * Filters the batch for the search screen: each combined pair of batch list and query yields the
 * matching transactions and whether the info text should show, both posted to the view model.
 */
package com.valvonix.swipesimple.ui.current_batch.search;

import java.util.ArrayList;
import java.util.List;

import app.batch.tip.BatchTransaction;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.text.StringsKt;

import kotlin.Pair;
import kotlin.Unit;

public final class TransactionSearchFilter extends Lambda implements Function1 {
    public final CurrentBatchSearchViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        filterTransactions((Pair) obj);
        return Unit.INSTANCE;
    }

    public TransactionSearchFilter(CurrentBatchSearchViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    /**
     * pair.first must be the transaction list and pair.second the query, matching the order used when the
     * two sources are combined.
     */
    public final void filterTransactions(Pair pair) {
        List allTransactions = (List) pair.getFirst();
        String searchString = (String) pair.getSecond();
        List<BatchTransaction> filteredTransactions = new ArrayList<>();
        for (Object element : allTransactions) {
            BatchTransaction transaction = (BatchTransaction) element;
            // A transaction matches on its amount in cents or on its group id without dashes
            String amount = String.valueOf(transaction.transactionRecord.getAmount().asCents());
            String groupId = StringsKt.replace(transaction.groupId, "-", "", false);
            Intrinsics.checkNotNullExpressionValue(searchString, "searchString");
            // Both checks ignore case. Example: amount 1250 cents and query "25" match on "1250";
            // group id "ab-12" becomes "ab12", so query "b1" matches. An empty query matches every
            // transaction.
            if (StringsKt.contains(amount, searchString, true) || StringsKt.contains(groupId, searchString, true)) {
                filteredTransactions.add(transaction);
            }
        }
        // postValue can be called from any thread; if several posts land before the main thread
        // runs, only the last is delivered.
        this.viewModel.transactions.postValue(filteredTransactions);
        Intrinsics.checkNotNullExpressionValue(searchString, "searchString");
        // True for an empty query or no matches, so with an empty query the full list is posted
        // but stays hidden behind the info text.
        Boolean valueOf = Boolean.valueOf(searchString.length() == 0 || filteredTransactions.isEmpty());
        this.viewModel.searchInfoVisible.postValue(valueOf);
    }
}
