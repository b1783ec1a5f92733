/*
 * Bound function reference that turns the current batch's transaction list into screen state on a
 * CurrentBatchListViewModel. An empty list switches to the empty view and clears the summary.
 * Otherwise it posts sale, tip, refund and net totals in cents, whether the total row shows, and
 * the list itself. It runs for each list the batch manager emits, through the subscription
 * ViewActionRunnable sets up, and every update uses postValue.
 */
package app.currentbatch;

import app.batch.tip.BatchFilter;
import app.batch.tip.BatchTransaction;
import com.valvonix.sdk.core.enums.TransactionType;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigureViewReference extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        List list = (List<BatchTransaction>) (obj);
        Intrinsics.checkNotNullParameter(
                list,
                "p0");
        // receiver is the view model passed to the constructor.
        CurrentBatchListViewModel currentBatchListViewModel = (CurrentBatchListViewModel) this.receiver;
        currentBatchListViewModel.getClass();

        CurrentBatchListViewModel.ViewState viewState = CurrentBatchListViewModel.ViewState.BATCH_SUMMARY;

        if (!list.isEmpty()) {
            currentBatchListViewModel.viewState.postValue(viewState);

            Collection resolvedItemModifiers = new ArrayList<>();
            for (Object next : list) {
                BatchTransaction batchTransaction = (BatchTransaction) next;
                // Only REFUND and SALE types are counted; any other type stays in the list but
                // appears in none of the totals.
                if (batchTransaction.transactionRecord.getTransactionType() == TransactionType.REFUND) {
                    resolvedItemModifiers.add(next);
                }
            }
            List<BatchTransaction> refunds = (ArrayList<BatchTransaction>) resolvedItemModifiers;


            Collection tipInclusiveSales = new ArrayList<>();
            for (Object next : list) {
                BatchTransaction batchTransaction = (BatchTransaction) next;
                boolean isSale = batchTransaction.transactionRecord.getTransactionType() == TransactionType.SALE;
                if (isSale) {
                    tipInclusiveSales.add(next);
                }
            }
            List<BatchTransaction> salesWithoutTips = (ArrayList<BatchTransaction>) tipInclusiveSales;


            // Tipped sales are a subset of all sales, so a tipped sale counts in both lists.
            Collection salesWithTips = new ArrayList<>();
            for (Object next : salesWithoutTips) {
                BatchTransaction batchTransaction = (BatchTransaction) next;
                if (batchTransaction.tipAmount > 0) {
                    salesWithTips.add(next);
                }
            }

            Iterator it = refunds.iterator();
            int refundTotal = 0;
            while (it.hasNext()) {
                refundTotal += ((BatchTransaction) it.next()).transactionRecord.getAmount().asCents();
            }
            Iterator saleIterator = salesWithoutTips.iterator();
            int saleTotal = 0;
            while (saleIterator.hasNext()) {
                saleTotal += ((BatchTransaction) saleIterator.next()).transactionRecord.getAmount().asCents();
            }
            Iterator tipIterator = salesWithTips.iterator();
            int tipTotal = 0;
            while (tipIterator.hasNext()) {
                tipTotal += ((BatchTransaction) tipIterator.next()).tipAmount;
            }
            // The tip total is taken off the sale total. For example, sales of 1000 and 2500 cents
            // with a 500-cent tip on one give saleTotal 3500, tipTotal 500 and saleNet 3000.
            int saleNet = saleTotal - tipTotal;

            int parsedSalesAmount = salesWithoutTips.size();
            currentBatchListViewModel.saleSummary.postValue(new BatchFilter.ByIndexSpan(parsedSalesAmount,
                    saleNet));

            int parsedTipsAmount = salesWithTips.size();
            currentBatchListViewModel.tipSummary.postValue(new BatchFilter.ByIndexPair(parsedTipsAmount,
                    tipTotal));

            int parsedRefundsAmount = refunds.size();
            currentBatchListViewModel.refundSummary.postValue(new BatchFilter.ByIndexRange(parsedRefundsAmount,
                    refundTotal));

            // Because the tips are added back, net equals saleTotal minus refundTotal. With the
            // example above and a 700-cent refund it is 2800.
            currentBatchListViewModel.netSummary.postValue(new BatchFilter.ByIndex(saleNet + tipTotal - refundTotal));

            // False when the batch holds only untipped sales or only refunds
            boolean bool = false;

            // Worked cases: 3 untipped sales and nothing else gives false; 2 sales with 1 tipped
            // gives true; 0 sales, 0 tips and 1 refund gives false.
            if (!((parsedSalesAmount > 0) && (parsedTipsAmount == 0) && (parsedRefundsAmount == 0)))
                bool = !((parsedSalesAmount == 0) && (parsedTipsAmount == 0) && (parsedRefundsAmount > 0));

            currentBatchListViewModel.totalSummaryVisible.postValue(bool);
            // The list is posted after all the summaries.
            currentBatchListViewModel.transactions.postValue(list);
        } else {
            // For an empty list the totals are cleared instead of being computed.
            currentBatchListViewModel.viewState.postValue(CurrentBatchListViewModel.ViewState.BATCH_EMPTY);
            currentBatchListViewModel.clearBatchSummary();
        }
        return Unit.INSTANCE;
    }

    /**
     * The name and descriptor strings identify configureViewWithTransactions for Kotlin
     * reflection. The arity is 1.
     */
    public ConfigureViewReference(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1, currentBatchListViewModel, CurrentBatchListViewModel.class, "configureViewWithTransactions", "configureViewWithTransactions(Ljava/util/List;)V", 0);
    }
}
