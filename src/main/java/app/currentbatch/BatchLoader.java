package app.currentbatch;

import app.printing.DispatchingFunction;
import app.taxrate2.ApiSideEffectDispatcher;
import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.internal.operators.single.SingleFlatMap;
import io.reactivex.internal.operators.single.SingleFlatMapCompletable;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Loads the current batch. It reads the stored transactions, reconciles them with the server, and
 * hands the result to the item modifier repository.
 */
public final class BatchLoader extends Lambda implements Function0 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke() {
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;

        Single singleSource = currentBatchListViewModel.batchStore.transactionsSource.i();

        ReconcileTransactionsAction reconcileTransactionsAction = new ReconcileTransactionsAction(currentBatchListViewModel);
        SingleFlatMap flatMap = new SingleFlatMap<>(singleSource,
                new DispatchingFunction(12, reconcileTransactionsAction));

        BatchTransactionsMapper batchTransactionsMapper = new BatchTransactionsMapper(currentBatchListViewModel);
        SingleFlatMapCompletable singleZip = new SingleFlatMapCompletable<>(flatMap,
                new ApiSideEffectDispatcher(10, batchTransactionsMapper));

        // Work runs on one scheduler; results come back on the one from bk.a_2.
        Completable singleObservable = singleZip.subscribeOn(Schedulers.io()).l(
                AndroidSchedulers.mainThread());

        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(currentBatchListViewModel, 0);
        ViewModelErrorRef viewModelErrorRef = new ViewModelErrorRef(currentBatchListViewModel);
        // On completion, ViewActionRunnable case 0 subscribes to the repository, or only fires
        // reloadEvent after the first time. Errors go to handleError.
        CallbackCompletableObserver subscription = new CallbackCompletableObserver(new DispatchingFunction(14, viewModelErrorRef), viewActionRunnable);

        singleObservable.subscribe(subscription);
        // Returned so the caller holds the subscription.
        return subscription;
    }

    public BatchLoader(CurrentBatchListViewModel currentBatchListViewModel) {
        super(0);
        this.viewModel = currentBatchListViewModel;
    }
}
