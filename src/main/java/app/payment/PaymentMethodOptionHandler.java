package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import androidx.lifecycle.ViewModelKt;

/**
 * Unlike PaymentMethodSelectionHandler, this has no pending-adjustment check. Every option is
 * stored and its job started, which is how the adjustment buttons use it.
 */
public final class PaymentMethodOptionHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodOptionHandler(TransactionPaymentMethodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object option) {
        PaymentSelectionOption paymentSelectionOption = (PaymentSelectionOption) option;
        ml.j_2.f(paymentSelectionOption, "paymentMethodSelectionOption");
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        viewModel.selectedOption = paymentSelectionOption;
        b9.t_2.C(ViewModelKt.getViewModelScope(viewModel), null, 0, new PaymentOptionSelectionJob(viewModel, paymentSelectionOption, null), 3);
        return al.n_2.a;
    }
}
