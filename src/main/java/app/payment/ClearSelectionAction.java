package app.payment;

import app.currency.c1_2;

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
        // Retries until the compare-and-set lands. 11 is binary 1011, and only bit 2 is clear, so
        // only the third argument, false, is applied.
        c1_2 uiState = this.viewModel.mutableUiState;
        Object value;
        // Mask 11 keeps every field except the confirmation flag, which becomes false.
        do {
        } while (!uiState.h(value = uiState.getValue(), PaymentMethodsUiState.copy$default((PaymentMethodsUiState) value, null, null, false, null, 11)));
        return Unit.INSTANCE;
    }
}
