/*
 * Callback that turns off the confirmation flag in the payment-method UI state. Unlike
 * DismissSelectionAction, it leaves the view model's selectedOption in place.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearSelectionAction extends Lambda implements Function0 {
    public final TransactionPaymentMethodViewModel viewModel;

    public ClearSelectionAction(TransactionPaymentMethodViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow uiState = this.viewModel.mutableUiState;
        // The loop retries compareAndSet against the newer state when another write races with
        // this one, instead of overwriting that write.
        Object value;
        // Mask 11 keeps every field except the confirmation flag, which becomes false.
        do {
        } while (!uiState.compareAndSet(value = uiState.getValue(), PaymentMethodsUiState.copy((PaymentMethodsUiState) value, null, null, false, null, 11)));
        return Unit.INSTANCE;
    }
}
