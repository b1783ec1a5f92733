/*
 * Bound function reference to CurrentBatchListViewModel.handleError, used by BatchLoader as the
 * error callback for the whole load. It null-checks the throwable and forwards it with the view
 * model as receiver.
 */
package app.currentbatch;

import com.valvonix.swipesimple.ui.current_batch.list.CurrentBatchListViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;
import kotlin.jvm.internal.Intrinsics;

public final class ViewModelErrorRef extends FunctionReferenceImpl implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        Intrinsics.checkNotNullParameter(
                th,
                "p0");
        CurrentBatchListViewModel.handleError((CurrentBatchListViewModel) this.receiver, th);
        return Unit.INSTANCE;
    }

    public ViewModelErrorRef(CurrentBatchListViewModel currentBatchListViewModel) {
        // The name and descriptor strings describe handleError for Kotlin reflection only; invoke
        // makes the call directly.
        super(1, currentBatchListViewModel, CurrentBatchListViewModel.class, "handleError", "handleError(Ljava/lang/Throwable;)V", 0);
    }
}
