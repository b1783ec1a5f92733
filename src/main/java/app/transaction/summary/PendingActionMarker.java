/*
 * Subscribe hook for the transaction fetch: it ignores its argument and sets the view model's
 * isLoading to true as soon as the fetch is subscribed, before the one-second delay runs.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PendingActionMarker extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public PendingActionMarker(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        this.viewModel.isLoading.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
