/*
 * Zero-argument callback that switches the activity's view model viewStateFlow to false.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClearLoadingLambda extends Lambda implements Function0 {
    public final TransactionActivity activity;

    public ClearLoadingLambda(TransactionActivity transactionActivity) {
        super(0);
        this.activity = transactionActivity;
    }

    @Override
    public final Object invoke() {
        // Reads viewModel at call time, not at construction, so the lambda may be built before the
        // activity assigns its view model.
        TransactionViewModel transactionViewModel = activity.viewModel;
        if (transactionViewModel != null) {
            transactionViewModel.viewStateFlow.setValue(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        // Calling it before assignment throws UninitializedPropertyAccessException naming
        // viewModel; the throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("viewModel");
        throw null;
    }
}
