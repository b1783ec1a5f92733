/*
 * Error callback for the cash-drawer chain built in OpenCashDrawer: it writes the throwable's
 * message as an error line through the view model's logging service and posts nothing to the UI.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class CashDrawerOpenFailed extends Lambda implements Function1 {
    public final TransactionListDetailViewModel this$0;

    public CashDrawerOpenFailed(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        Throwable th = (Throwable) o;
        // A null throwable fails here, before anything is logged.
        Intrinsics.checkNotNullParameter(th, "error");
        this.this$0.loggingService.error("Failed to open cash drawer: " + th.getMessage());
        return Unit.INSTANCE;
    }
}
