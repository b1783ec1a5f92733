/*
 * Completion callback that OpenCashDrawer passes to subscribeTo alongside CashDrawerOpenFailed;
 * once the drawer-opening chain completes, it writes a single info line through the view model's
 * logging service.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CashDrawerOpenedHandler extends Lambda implements Function0 {
    public final TransactionListDetailViewModel this$0;

    public CashDrawerOpenedHandler(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(0);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        this.this$0.loggingService.info("Cash drawer opened");
        return Unit.INSTANCE;
    }
}
