/*
 * One-argument callback that ignores its Unit argument and clears the view model's refundSignal by
 * setting it to null.
 */
package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetTransactionLambda extends Lambda implements Function1 {
    public final TransactionViewModel viewModel;

    public ResetTransactionLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        // Any argument that is neither Unit nor null throws ClassCastException here.
        Unit unit = (Unit) obj;
        viewModel.refundSignal.setValue(null);
        return Unit.INSTANCE;
    }
}
