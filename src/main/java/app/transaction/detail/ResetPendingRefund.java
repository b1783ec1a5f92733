/*
 * One-argument callback that ignores its argument and posts null to the view model's
 * showRefundProgress live data; the call may come from any thread, and observers receive null on
 * the main thread.
 */
package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ResetPendingRefund extends Lambda implements Function1 {
    public final TransactionListDetailViewModel this$0;

    public ResetPendingRefund(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object invoke(Object o) {
        this.this$0.showRefundProgress.postValue(null);
        return Unit.INSTANCE;
    }
}
