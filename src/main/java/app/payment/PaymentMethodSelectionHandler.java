/*
 * Selection callback for the payment-method list. The pending card-on-file adjustment option
 * switches the view model to the adjustment screen. Every other option is stored and forwarded the
 * same way PaymentMethodOptionHandler does it.
 */
package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import androidx.lifecycle.ViewModelKt;

import app.navdrawer.ScreenKind;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class PaymentMethodSelectionHandler extends Lambda implements Function1 {
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodSelectionHandler(TransactionPaymentMethodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object option) {
        PaymentSelectionOption paymentSelectionOption = (PaymentSelectionOption) option;
        Intrinsics.checkNotNullParameter(paymentSelectionOption, "paymentMethodSelectionOption");
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        // This option leaves selectedOption untouched. The launched effect in
        // TransactionPaymentMethodScreen turns the screen change into navigation.
        if (paymentSelectionOption == PaymentSelectionOption.CARD_ON_FILE_PENDING_ADJUSTMENT_SELECTION) {
            viewModel.updateCurrentScreen(ScreenKind.CardOnFileAdjustmentScreen);
        } else {
            // Store first, then forward, so the choice is recorded before onPaymentOptionSelected
            // runs.
            viewModel.selectedOption = paymentSelectionOption;
            viewModel.onPaymentOptionSelected(paymentSelectionOption);
        }
        return Unit.INSTANCE;
    }
}
