package app.currentbatch;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

/**
 * Loads the current batch. It reads the stored transactions, reconciles them with the server, and
 * hands the result to the item modifier repository.
 */
public final class BatchLoader extends ml.k_2 implements ll.a_2 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object c() {
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;

        ak.t_2 singleSource = currentBatchListViewModel.batchStore.transactionsSource.i();

        ReconcileTransactionsAction reconcileTransactionsAction = new ReconcileTransactionsAction(currentBatchListViewModel);
        ok.k_2 flatMap = new ok.k_2<>(singleSource,
                new DispatchingFunction(12, reconcileTransactionsAction));

        BatchTransactionsMapper batchTransactionsMapper = new BatchTransactionsMapper(currentBatchListViewModel);
        ok.l_2 singleZip = new ok.l_2<>(flatMap,
                new ApiSideEffectDispatcher(10, batchTransactionsMapper));

        // Work runs on one scheduler; results come back on the one from bk.a_2.
        ak.a_2 singleObservable = singleZip.q(xk.a_2.c).l(
                bk.a_2.a());

        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(currentBatchListViewModel, 0);
        ViewModelErrorRef viewModelErrorRef = new ViewModelErrorRef(currentBatchListViewModel);
        // On completion, ViewActionRunnable case 0 subscribes to the repository, or only fires
        // reloadEvent after the first time. Errors go to handleError.
        ik.f_2 subscription = new ik.f_2(viewActionRunnable, new DispatchingFunction(14, viewModelErrorRef));

        singleObservable.d(subscription);
        // Returned so the caller holds the subscription.
        return subscription;
    }

    public BatchLoader(CurrentBatchListViewModel currentBatchListViewModel) {
        super(0);
        this.viewModel = currentBatchListViewModel;
    }
}
