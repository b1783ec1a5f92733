package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

/**
 * Sets the loading flag when invoked; the subscription argument is never read.
 */
public final class PaymentStartedHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    @Override
    public final Object i(Object subscription) {
        this.viewModel.isLoading.postValue(Boolean.TRUE);
        return al.n_2.a;
    }

    public PaymentStartedHandler(TransactionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
