/*
 * Callback that drops the view model's selectedOption and then turns off the confirmation flag in
 * its UI state. As a result, no earlier choice stays recorded once the confirmation closes.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DismissSelectionAction extends Lambda implements Function0 {
    public final TransactionPaymentMethodViewModel viewModel;

    public DismissSelectionAction(TransactionPaymentMethodViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        TransactionPaymentMethodViewModel viewModel = this.viewModel;
        PaymentSelectionOption selectedOption = viewModel.selectedOption;
        // The check only skips a redundant write; either way, selectedOption ends up null.
        if (selectedOption != null) {
            viewModel.selectedOption = null;
        }
        MutableStateFlow uiState;
        Object value;
        // Mask 11 keeps every field except the confirmation flag, which becomes false.
        do {
            // The flow is read again on every attempt. The loop ends only when compareAndSet finds
            // the value it read still unchanged.
            uiState = viewModel.mutableUiState;
        } while (!uiState.compareAndSet(value = uiState.getValue(), PaymentMethodsUiState.copy((PaymentMethodsUiState) value, null, null, false, null, 11)));
        return Unit.INSTANCE;
    }
}
