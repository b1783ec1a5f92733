package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

public final class ResetTransactionLambda extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    public ResetTransactionLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object i(Object obj) {
        // Only the cast touches the argument. refundSignal then fires with null as its payload.
        al.n_2 unit = (al.n_2) obj;
        viewModel.refundSignal.invoke(null);
        return al.n_2.a;
    }
}
