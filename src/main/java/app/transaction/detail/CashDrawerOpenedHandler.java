package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

/**
 * Success callback for the cash drawer chain in OpenCashDrawer. It only logs and changes no state.
 */
public final class CashDrawerOpenedHandler extends ml.k_2 implements ll.a_2 {
    public final TransactionListDetailViewModel this$0;

    public CashDrawerOpenedHandler(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(0);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override // ll.a_2
    public final Object c() {
        this.this$0.loggingService.info("Cash drawer opened");
        return al.n_2.a;
    }
}
