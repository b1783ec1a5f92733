/*
 * Callback that removes the error from the view model's payment-method UI state and leaves the
 * other fields as they were.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ClearErrorAction extends Lambda implements Function0 {
    public final TransactionPaymentMethodViewModel viewModel;

    public ClearErrorAction(TransactionPaymentMethodViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        MutableStateFlow uiState = this.viewModel.mutableUiState;
        // The empty loop rereads the state and retries compareAndSet until no other writer changed
        // it in between, so concurrent updates are not lost.
        Object value;
        // Mask 13 keeps every field except the error, which becomes null.
        do {
        } while (!uiState.compareAndSet(value = uiState.getValue(), PaymentMethodsUiState.copy((PaymentMethodsUiState) value, null, null, false, null, 13)));
        return Unit.INSTANCE;
    }
}
