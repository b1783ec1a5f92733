/*
 * For one merchant account, reconciles pending transactions and then loads the batch in order: the
 * settlement group, its SDK records through SettlementGroupHandler, then the server transactions
 * mapped through BatchTransactionFetcher. Reconciliation errors are reported by
 * ReconcileErrorHandler and then dropped, so a failed reconcile still lets the batch load. Errors
 * in later steps reach the subscriber. The result is a cold Single of the batch transaction list.
 */
package app.currentbatch;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.service.ServiceHolder;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.current_batch.list.BatchSettlementQueries;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.current_batch.list.SettlementGroupHandler;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.SingleSource;
import com.valvonix.sdk.core.SettlementGroup;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReconcileTransactionsAction extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount merchantAccount = (MerchantAccount) obj;
        Intrinsics.checkNotNullParameter(
                merchantAccount,
                "merchantAccount");
        CurrentBatchListViewModel currentBatchListViewModel = this.viewModel;
        Completable reconcileCompletable = currentBatchListViewModel.valvoNixTransactionService.reconcilePendingTransactions(currentBatchListViewModel.getApp(), merchantAccount);
        ReconcileErrorHandler reconcileErrorHandler = new ReconcileErrorHandler(currentBatchListViewModel);
        // onErrorComplete after doOnError turns a failure into normal completion once it has been
        // reported.
        Completable batchReconcileSubscription = reconcileCompletable.doOnError(reconcileErrorHandler::invoke).onErrorComplete();
        ServiceHolder serviceHolder = currentBatchListViewModel.batchSettlementService;
        // These getClass() calls act only as null checks on the holder and its client.
        serviceHolder.getClass();
        ValvoNixTransactionService valvoNixTransactionService = serviceHolder.client;
        valvoNixTransactionService.getClass();
        // The settlement group is read on the transaction service's dispatcher.
        Single<SettlementGroup> settlementGroupSingle = BatchSettlementQueries.settlementGroup(valvoNixTransactionService, merchantAccount);

        SettlementGroupHandler settlementGroupHandler = new SettlementGroupHandler(currentBatchListViewModel, merchantAccount);
        // Each flatMap starts its step only with the previous result, so the queries run strictly
        // one after another.
        Single<Object> settlementGroupFlatMap = settlementGroupSingle.flatMap(
                settlementGroup -> (SingleSource<Object>) settlementGroupHandler.invoke(settlementGroup));

        BatchTransactionFetcher batchTransactionFetcher = new BatchTransactionFetcher(currentBatchListViewModel, merchantAccount);
        Single<Object> transactionsFlatMap = settlementGroupFlatMap.flatMap(
                records -> (SingleSource<Object>) batchTransactionFetcher.invoke(records));

        // The chain starts only after reconciliation has finished (or failed and been logged).
        return batchReconcileSubscription.andThen(transactionsFlatMap);
    }

    public ReconcileTransactionsAction(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
