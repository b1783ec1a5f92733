/*
 * Turns a batch transaction list into a Completable that, once subscribed, runs BackgroundTask
 * type 0 to emit the list into the current batch manager. Nothing runs until subscription, and the
 * work happens on the subscriber's scheduler.
 */
package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class BatchTransactionsMapper extends Lambda implements Function1 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "batchTransactions");
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;
        // The Completable ignores the Unit result. It completes once the emit has run and errors
        // if the emit throws.
        return new CompletableFromCallable(new BackgroundTask(currentBatchListViewModel, 0, list));
    }

    public BatchTransactionsMapper(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
