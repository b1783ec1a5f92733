/*
 * Posts true to the view model's isAmountVisible when a capture chain is subscribed. The body
 * matches AuthorizationSuccessHandler.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class CaptureSuccessHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Disposable) obj);
        return Unit.INSTANCE;
    }

    public CaptureSuccessHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Disposable disposable) {
        // Runs at subscribe time, before the capture result is known.
        this.viewModel.isAmountVisible.postValue(Boolean.TRUE);
    }
}
