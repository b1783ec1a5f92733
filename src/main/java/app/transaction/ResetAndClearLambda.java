package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

public final class ResetAndClearLambda extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    public ResetAndClearLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object i(Object obj) {
        al.n_2 unit = (al.n_2) obj;
        TransactionViewModel transactionViewModel = viewModel;
        // The new-charge protocol is reset first, then cancelSignal fires with null. Every
        // invocation runs both calls in this order.
        transactionViewModel.newChargeProtocol.reset();
        transactionViewModel.cancelSignal.invoke(null);
        return al.n_2.a;
    }
}
