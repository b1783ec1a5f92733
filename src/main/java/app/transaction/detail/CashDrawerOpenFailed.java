package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

/**
 * Failure callback for the cash drawer chain. It only logs, so a failed drawer open never reaches
 * errorEvents.
 */
public final class CashDrawerOpenFailed extends ml.k_2 implements ll.l_2 {
    public final TransactionListDetailViewModel this$0;

    public CashDrawerOpenFailed(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable th = (Throwable) o;
        ml.j_2.f(th, "error");
        this.this$0.loggingService.error("Failed to open cash drawer: " + th.getMessage());
        return al.n_2.a;
    }
}
