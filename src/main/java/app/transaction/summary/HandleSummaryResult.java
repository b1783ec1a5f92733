/*
 * Passes each OptionalValue, together with the captured view model, to
 * TransactionSummaryViewModel.recordOrNever and returns whatever that produces.
 */
package app.transaction.summary;

import app.request.OptionalValue;
import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HandleSummaryResult extends Lambda<Object> implements Function1<OptionalValue, Object> {
    public final TransactionSummaryViewModel model;

    public HandleSummaryResult(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.model = transactionSummaryViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(OptionalValue optionalValue) {
        // A null value throws here, before recordOrNever is reached.
        Intrinsics.checkNotNullParameter(optionalValue, "it");
        return TransactionSummaryViewModel.recordOrNever(this.model, optionalValue);
    }
}
