/*
 * Error handler for card sale creation. It writes an info line, posts the throwable to errorSignal
 * and logs it with the same message as CardTransactionErrorHandler.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class InvoiceViewModel2 extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    public InvoiceViewModel2(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(Throwable error) {
        TransactionViewModel transactionViewModel = this.viewModel;
        // The info line is written before the null check, so it appears even when a null error
        // then throws NullPointerException.
        transactionViewModel.loggingService.info("createCardSale doOnError");
        Intrinsics.checkNotNullExpressionValue(error, "it");
        transactionViewModel.errorSignal.postValue(error);
        transactionViewModel.logError("failed to create card transaction", error);
    }
}
