/*
 * Bound function reference to CurrentBatchListViewModel.handleError that behaves like
 * ViewModelErrorRef. ViewActionRunnable passes it, wrapped in ApiDispatcher, as the error handler
 * of the batch transactions subscription.
 */
package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelErrorRef2 extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(
                th,
                "p0");
        // A null throwable fails the check above before handleError runs.
        CurrentBatchListViewModel.handleError((CurrentBatchListViewModel) this.receiver, th);
        return Unit.INSTANCE;
    }

    public ViewModelErrorRef2(CurrentBatchListViewModel currentBatchListViewModel) {
        super(1, currentBatchListViewModel, CurrentBatchListViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }
}
