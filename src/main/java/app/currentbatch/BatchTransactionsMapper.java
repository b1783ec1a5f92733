package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

import java.util.List;
import io.reactivex.internal.operators.completable.CompletableFromCallable;

/**
 * Turns the mapped batch transactions into a BackgroundTask source.
 */
public final class BatchTransactionsMapper extends ml.k_2 implements ll.l_2 {
    public final CurrentBatchListViewModel viewModel;

    @Override
    public final Object i(Object obj) {
        List list = (List) obj;
        ml.j_2.f(list, "batchTransactions");
        CurrentBatchListViewModel currentBatchListViewModel = viewModel;
        // Wraps task 0 of BackgroundTask, which hands this list to the item modifier repository.
        return new CompletableFromCallable(new BackgroundTask(currentBatchListViewModel, 0, list));
    }

    public BatchTransactionsMapper(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1);
        this.viewModel = currentBatchListViewModel;
    }
}
