/*
 * One-argument callback that ignores its Unit argument, resets the view model's newChargeProtocol
 * and then clears cancelSignal to null.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetAndClearLambda extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    public ResetAndClearLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = (Unit) obj;
        TransactionViewModel transactionViewModel = viewModel;
        // The reset runs first, so anything observing cancelSignal sees the protocol already reset
        // when the signal changes.
        transactionViewModel.newChargeProtocol.reset();
        transactionViewModel.cancelSignal.setValue(null);
        return Unit.INSTANCE;
    }
}
