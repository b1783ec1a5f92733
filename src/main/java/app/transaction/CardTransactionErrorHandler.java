/*
 * Reports a failed card transaction: it posts the throwable to errorSignal, not syncErrorSignal,
 * and logs it with a fixed message. CardRefundCallable attaches it as doOnError before the error
 * is swallowed.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CardTransactionErrorHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public CardTransactionErrorHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Throwable it) {
        // A null throwable throws NullPointerException before anything is posted.
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TransactionViewModel transactionViewModel = this.viewModel;
        transactionViewModel.errorSignal.postValue(it);
        transactionViewModel.logError("failed to create card transaction", it);
    }
}
