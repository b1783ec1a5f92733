package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Used by the capture chain. It sets isAmountVisible to true and ignores its argument, just as
 * AuthorizationSuccessHandler does.
 */
public final class CaptureSuccessHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((ck.c_2) obj);
        return Unit.INSTANCE;
    }

    public CaptureSuccessHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(ck.c_2 disposable) {
        this.viewModel.isAmountVisible.postValue(Boolean.TRUE);
    }
}
