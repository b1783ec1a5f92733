/*
 * Pages through an account's transactions beginning from startId, 20 per request. Each next page's
 * key is the id of the last transaction on the current page.
 */
package app.transaction.query;

import kotlin.collections.CollectionsKt;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.transaction.TransactionInterface;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import androidx.paging.PagingSource.LoadParams;
import kotlin.coroutines.Continuation;

public final class FilteredTransactionPager extends PagedSource<TransactionInterface> {
    public final TransactionRepository api;
    public final String startId;
    public final String accountId;

    public FilteredTransactionPager(TransactionRepository repository, String str, String str2) {
        this.api = repository;
        this.startId = str;
        this.accountId = str2;
    }

    @Override
    public final Object fetchPage(LoadParams params, Continuation continuation) {
        // The call passes the account id, the page key cast to String as the cursor, a page size
        // of 20, a null fourth argument and startId.
        return this.api.fetchTransactions(this.accountId, (String) params.getKey(), 20, null, this.startId, continuation);
    }

    // The id of the last item on the page is the key for the next page.
    @Override
    public final String buildCursor(List<? extends TransactionInterface> list) {
        Intrinsics.checkNotNullParameter(list, "page");
        // An empty page has no last item, so null is returned as the cursor.
        TransactionInterface transactionInterface = CollectionsKt.lastOrNull(list);
        if (transactionInterface != null) {
            return transactionInterface.getId();
        }
        return null;
    }
}
