package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionActivity;
import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

public final class ClearLoadingLambda extends ml.k_2 implements ll.a_2 {
    public final TransactionActivity activity;

    public ClearLoadingLambda(TransactionActivity transactionActivity) {
        super(0);
        this.activity = transactionActivity;
    }

    @Override
    public final Object c() {
        // Sets resetEvent back to false. A null viewModel never returns normally, because the
        // final throw null raises NullPointerException.
        TransactionViewModel transactionViewModel = activity.viewModel;
        if (transactionViewModel != null) {
            transactionViewModel.resetEvent.setValue(Boolean.FALSE);
            return al.n_2.a;
        }
        ml.j_2.k("viewModel");
        throw null;
    }
}
