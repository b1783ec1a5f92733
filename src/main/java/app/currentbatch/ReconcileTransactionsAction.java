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

/**
 * For one merchant account, starts reconciling pending transactions and builds the load chain:
 * first the settlement group, then the batch transactions.
 */
public final class ReconcileTransactionsAction extends ml.k_2 implements ll.l_2 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object i(Object obj) {
        MerchantAccount merchantAccount = (MerchantAccount) obj;
        ml.j_2.f(
                merchantAccount,
                "merchantAccount");
        CurrentBatchListViewModel currentBatchListViewModel = this.viewModel;
        ak.a_2 reconcileCompletable = currentBatchListViewModel.batchService.reconcilePendingTransactions(currentBatchListViewModel.getApp(), merchantAccount);
        ReconcileErrorHandler reconcileErrorHandler = new ReconcileErrorHandler(currentBatchListViewModel);
        // Reconcile errors go to ReconcileErrorHandler. The resulting handle is returned together
        // with the chain below.
        jk.o_2 batchReconcileSubscription = reconcileCompletable.h(new ApiSideEffectDispatcher(11, reconcileErrorHandler)).m();
        ServiceHolder serviceHolder = currentBatchListViewModel.serviceHolder;
        serviceHolder.getClass();
        ValvoNixTransactionService valvoNixTransactionService = serviceHolder.client;
        valvoNixTransactionService.getClass();
        GetSettlementGroupJob getSettlementGroupJob = new GetSettlementGroupJob(
                valvoNixTransactionService,
                merchantAccount,
                null);

        // The settlement group job runs on the transaction service's dispatcher.
        ok.a_2 settlementGroupSingle = em.h_2.a(valvoNixTransactionService.dispatcher,
                getSettlementGroupJob);

        SettlementGroupHandler settlementGroupHandler = new SettlementGroupHandler(currentBatchListViewModel, merchantAccount);
        ok.k_2 settlementGroupFlatMap = new ok.k_2<>(
                settlementGroupSingle,
                new FunctionAdapter(17,
                        settlementGroupHandler));

        BatchTransactionFetcher batchTransactionFetcher = new BatchTransactionFetcher(currentBatchListViewModel, merchantAccount);
        // Transactions are fetched only after the settlement-group step, for the same merchant
        // account.
        ok.k_2 transactionsFlatMap = new ok.k_2<>(
                settlementGroupFlatMap,
                new ApiDispatcher(11, batchTransactionFetcher));

        return new ok.c_2<>(transactionsFlatMap, batchReconcileSubscription);
    }

    public ReconcileTransactionsAction(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
