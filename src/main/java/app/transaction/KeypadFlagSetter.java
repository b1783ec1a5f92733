package app.transaction;

import com.valvonix.swipesimple.ui.transaction.TransactionViewModel;

public final class KeypadFlagSetter extends ml.k_2 implements ll.l_2 {
    public final TransactionViewModel viewModel;

    @Override
    public final Object i(Object available) {
        Boolean isIntegratedKeypadAvailable = (Boolean) available;
        // The boxed value is stored as is, so a null flag reaches the view model unchanged rather
        // than becoming false.
        this.viewModel.isIntegratedKeypadAvailable = isIntegratedKeypadAvailable;
        return al.n_2.a;
    }

    public KeypadFlagSetter(TransactionViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
}
