/*
 * Posts true to the view model's isLoading when the card refund chain is subscribed. FlagResetTask
 * variant 1 posts false when the chain ends.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import io.reactivex.disposables.Disposable;

public final class CardSuccessHandler extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    @Override
    public Object invoke(Object obj) {
        invoke((Disposable) obj);
        return Unit.INSTANCE;
    }

    public CardSuccessHandler(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    public final void invoke(Disposable disposable) {
        // Runs at subscribe time, before the refund result is known.
        this.viewModel.isLoading.postValue(Boolean.TRUE);
    }
}
