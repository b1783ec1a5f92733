package app.transaction.detail;

import com.valvonix.swipesimple.ui.transaction_list.detail.TransactionListDetailViewModel;
import strings.StringUtil;

/**
 * Error handler for the customer fetch. The error goes to errorEvents for listeners and is also
 * logged with a fixed prefix.
 */
public final class CustomerFetchError extends ml.k_2 implements ll.l_2 {
    public final TransactionListDetailViewModel this$0;

    public CustomerFetchError(TransactionListDetailViewModel transactionListDetailViewModel) {
        super(1);
        this.this$0 = transactionListDetailViewModel;
    }

    @Override
    public final Object i(Object o) {
        Throwable th = (Throwable) o;
        ml.j_2.f(th, "error");
        this.this$0.errorEvents.postValue(th);
        String strConcat = StringUtil.concat("Failed to get customer details. ", th.getMessage());
        this.this$0.loggingService.error(strConcat);
        return al.n_2.a;
    }
}
