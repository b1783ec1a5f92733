/*
 * Failure callback for the transaction fetch. It emits a null navigation event with setValue,
 * which needs the main thread and gets it from the fetch's observeOn, and then logs why the API
 * lookup failed.
 */
package app.transaction.summary;

import com.valvonix.swipesimple.ui.transaction.summary.TransactionSummaryViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionLoadFailureHandler extends Lambda implements Function1 {
    public final TransactionSummaryViewModel viewModel;

    public TransactionLoadFailureHandler(TransactionSummaryViewModel transactionSummaryViewModel) {
        super(1);
        this.viewModel = transactionSummaryViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable th = (Throwable) obj;
        // navigationEvent receives null, and the message is logged. This handler does
        // not finish the flow.
        this.viewModel.navigationEvent.setValue(null);
        // A throwable with no message yields the text null in the log.
        String g = "failed to get transaction from api: " + th.getMessage();
        this.viewModel.loggingService.error(g);
        return Unit.INSTANCE;
    }
}
