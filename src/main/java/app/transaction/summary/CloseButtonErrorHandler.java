/*
 * Error callback for the close-button checks: it logs the throwable's message to the view model's
 * logging service and then finishes the current transaction.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class CloseButtonErrorHandler extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public CloseButtonErrorHandler(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        TransactionSummaryViewModel viewModel = this.viewModel;
        // A throwable with no message is logged with the text null.
        viewModel.loggingService.error("Error executing transaction summary's close button checks: " + th.getMessage());
        viewModel.transactionManager.finishTransaction();
        return Unit.INSTANCE;
    }
}
