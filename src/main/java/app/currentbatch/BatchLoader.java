/*
 * Loads the current batch. It takes the first merchant account, reconciles it and fetches its
 * transactions through ReconcileTransactionsAction, then hands the list to
 * BatchTransactionsMapper, which pushes it into the batch manager. The work is subscribed on io
 * and observed on the main thread. On completion ViewActionRunnable type 0 runs, and any error
 * goes to handleError through ViewModelErrorRef.
 */
package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import io.reactivex.Completable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.internal.observers.CallbackCompletableObserver;
import io.reactivex.CompletableSource;
import io.reactivex.SingleSource;
import com.valvonix.sdk.core.MerchantAccount;
import io.reactivex.schedulers.Schedulers;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BatchLoader extends Lambda implements Function0 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke() {
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;

        // firstOrError takes only the account current at subscription and fails the chain if the
        // subject completes empty.
        Single<MerchantAccount> singleSource = currentBatchListViewModel.merchantAccountService.currentAccountSubject.firstOrError();

        ReconcileTransactionsAction reconcileTransactionsAction = new ReconcileTransactionsAction(currentBatchListViewModel);
        Single<Object> flatMap = singleSource.flatMap(
                account -> (SingleSource<Object>) reconcileTransactionsAction.invoke(account));

        BatchTransactionsMapper batchTransactionsMapper = new BatchTransactionsMapper(currentBatchListViewModel);
        Completable singleZip = flatMap.flatMapCompletable(
                batchTransactions -> (CompletableSource) batchTransactionsMapper.invoke(batchTransactions));

        // Work runs on io; results come back on the main thread.
        Completable singleObservable = singleZip.subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread());

        ViewActionRunnable viewActionRunnable = new ViewActionRunnable(currentBatchListViewModel, 0);
        ViewModelErrorRef viewModelErrorRef = new ViewModelErrorRef(currentBatchListViewModel);
        CallbackCompletableObserver subscription = new CallbackCompletableObserver(viewModelErrorRef::invoke, viewActionRunnable);

        singleObservable.subscribe(subscription);
        // The observer is returned so the caller can dispose it and stop the load.
        return subscription;
    }

    public BatchLoader(CurrentBatchListViewModel currentBatchListViewModel) {
        super(0);
        this.viewModel = currentBatchListViewModel;
    }
}
