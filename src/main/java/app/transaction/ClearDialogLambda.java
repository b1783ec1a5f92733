package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

public final class ClearDialogLambda extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    public ClearDialogLambda(TransactionViewModel transactionViewModel) {
        super(1);
        this.viewModel = transactionViewModel;
    }

    @Override
    public final Object i(Object obj) {
        // Only the cast touches the argument. cancelSignal fires with null as its payload.
        al.n_2 unit = (al.n_2) obj;
        viewModel.cancelSignal.invoke(null);
        return al.n_2.a;
    }
}
