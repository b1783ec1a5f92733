package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Error callback for card sale creation. It hands the throwable to syncErrorSignal first, then
 * logs it with a fixed message.
 */
public final class CreateSaleErrorHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Throwable) obj);
        return Unit.INSTANCE;
    }

    public CreateSaleErrorHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Throwable it) {
        Intrinsics.checkNotNullExpressionValue(it, "it");
        TransactionViewModel transactionViewModel = this.viewModel;
        transactionViewModel.syncErrorSignal.postValue(it);
        transactionViewModel.logError("failed to create sale", it);
    }
}
