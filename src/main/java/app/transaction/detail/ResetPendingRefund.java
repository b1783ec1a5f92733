package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;

public final class ResetPendingRefund extends ml.k_2 implements ll.l_2 {
    public final TransactionListDetailViewModel this$0;

    public ResetPendingRefund(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object i(Object o) {
        // The argument is ignored; any input pushes null to navigationRequests.
        this.this$0.navigationRequests.postValue(null);
        return al.n_2.a;
    }
}
