package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;

/**
 * Reference to CurrentBatchListViewModel.handleError, used as BatchLoader's error callback.
 */
public final class ViewModelErrorRef extends ml.i_2 implements ll.l_2 {
    @Override
    public final Object i(Object obj) {
        Throwable th = (Throwable) obj;
        ml.j_2.f(
                th,
                "p0");
        // The throwable must not be null before it is passed on.
        CurrentBatchListViewModel.handleError((CurrentBatchListViewModel) b, th);
        return al.n_2.a;
    }

    public ViewModelErrorRef(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1,
                currentBatchListViewModel,
                CurrentBatchListViewModel.class,
                "handleError",
                "handleError(Ljava/lang/Throwable;)V");
    }
}
