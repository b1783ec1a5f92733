package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import androidx.lifecycle.ViewModelKt;

import app.navdrawer.TransactionPaymentMethodScreenKind;

public final class PaymentMethodSelectionHandler extends ml.k_2 implements ll.l_2 {
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodSelectionHandler(TransactionPaymentMethodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object i(Object option) {
        PaymentSelectionOption paymentSelectionOption = (PaymentSelectionOption) option;
        ml.j_2.f(paymentSelectionOption, "paymentMethodSelectionOption");
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        // The pending-adjustment option neither stores a selection nor starts a job. It only opens
        // the adjustment screen, where the final choice is made.
        if (paymentSelectionOption == PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION) {
            viewModel.navigateTo(TransactionPaymentMethodScreenKind.CardOnFileAdjustmentScreen);
        } else {
            // Stored before the job starts, so a dismiss while the confirmation is showing can
            // reset this option.
            viewModel.selectedOption = paymentSelectionOption;
            b9.t_2.C(ViewModelKt.getViewModelScope(viewModel), null, 0, new PaymentOptionSelectionJob(viewModel, paymentSelectionOption, null), 3);
        }
        return al.n_2.a;
    }
}
