/*
 * Reports a failed capture: it posts the throwable to syncErrorSignal and logs it. The log message
 * is the same fixed text as AuthorizationErrorHandler's. CaptureTransactionHandler attaches it as
 * doOnError before the error is swallowed.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AuthorizationFailureHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public AuthorizationFailureHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TransactionViewModel transactionViewModel = this.viewModel;
        // postValue can be called from the io thread the capture chain runs on.
        transactionViewModel.syncErrorSignal.postValue(it);
        transactionViewModel.logError("failed to create authorization", it);
    }
}
