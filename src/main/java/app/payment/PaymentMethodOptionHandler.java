/*
 * One-argument callback used by the card-on-file adjustment buttons. It records the chosen option
 * on the view model and then hands it to onPaymentOptionSelected.
 */
package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import androidx.lifecycle.ViewModelKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlinx.coroutines.BuildersKt;

public final class PaymentMethodOptionHandler extends Lambda implements Function1 {
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodOptionHandler(TransactionPaymentMethodViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object option) {
        PaymentSelectionOption paymentSelectionOption = (PaymentSelectionOption) option;
        // A null option is rejected with an exception before the view model is touched.
        Intrinsics.checkNotNullParameter(paymentSelectionOption, "paymentMethodSelectionOption");
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        // The option is stored before the call below, so selectedOption already holds this choice
        // while onPaymentOptionSelected runs. DismissSelectionAction is what resets it.
        viewModel.selectedOption = paymentSelectionOption;
        viewModel.onPaymentOptionSelected(paymentSelectionOption);
        return Unit.INSTANCE;
    }
}
