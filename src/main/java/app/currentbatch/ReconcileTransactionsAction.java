package app.currentbatch;

import app.valvonix.transaction.ValvoNixTransactionService;
import app.valvonix.transaction.GetSettlementGroupJob;
import app.merchant.account.FunctionAdapter;
import app.service.ServiceHolder;
import app.taxrate2.ApiDispatcher;
import app.taxrate2.ApiSideEffectDispatcher;
import com.valvonix.sdk.core.MerchantAccount;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import com.valvonix.swipesimple.ui.current_batch.list.SettlementGroupHandler;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.internal.operators.completable.CompletableOnErrorComplete;
import io.reactivex.internal.operators.single.SingleDelayWithCompletable;
import io.reactivex.internal.operators.single.SingleFlatMap;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.rx2.RxSingleKt;

/**
 * For one merchant account, starts reconciling pending transactions and builds the load chain:
 * first the settlement group, then the batch transactions.
 */
public final class ReconcileTransactionsAction extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        MerchantAccount merchantAccount = (MerchantAccount) obj;
        Intrinsics.checkNotNullParameter(
                merchantAccount,
                "merchantAccount");
        CurrentBatchListViewModel currentBatchListViewModel = this.viewModel;
        Completable reconcileCompletable = currentBatchListViewModel.batchService.reconcilePendingTransactions(currentBatchListViewModel.getApp(), merchantAccount);
        ReconcileErrorHandler reconcileErrorHandler = new ReconcileErrorHandler(currentBatchListViewModel);
        // Reconcile errors go to ReconcileErrorHandler. The resulting handle is returned together
        // with the chain below.
        CompletableOnErrorComplete batchReconcileSubscription = reconcileCompletable.doOnError(new ApiSideEffectDispatcher(11, reconcileErrorHandler)).m();
        ServiceHolder serviceHolder = currentBatchListViewModel.serviceHolder;
        serviceHolder.getClass();
        ValvoNixTransactionService valvoNixTransactionService = serviceHolder.client;
        valvoNixTransactionService.getClass();
        GetSettlementGroupJob getSettlementGroupJob = new GetSettlementGroupJob(
                valvoNixTransactionService,
                merchantAccount,
                null);

        // The settlement group job runs on the transaction service's dispatcher.
        Single settlementGroupSingle = RxSingleKt.rxSingle(valvoNixTransactionService.dispatcher,
                getSettlementGroupJob);

        SettlementGroupHandler settlementGroupHandler = new SettlementGroupHandler(currentBatchListViewModel, merchantAccount);
        SingleFlatMap settlementGroupFlatMap = new SingleFlatMap<>(
                settlementGroupSingle,
                new FunctionAdapter(17,
                        settlementGroupHandler));

        BatchTransactionFetcher batchTransactionFetcher = new BatchTransactionFetcher(currentBatchListViewModel, merchantAccount);
        // Transactions are fetched only after the settlement-group step, for the same merchant
        // account.
        SingleFlatMap transactionsFlatMap = new SingleFlatMap<>(
                settlementGroupFlatMap,
                new ApiDispatcher(11, batchTransactionFetcher));

        return new SingleDelayWithCompletable<>(transactionsFlatMap, batchReconcileSubscription);
    }

    public ReconcileTransactionsAction(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
