/*
 * Error callback for starting a transaction. It logs the error message and stores the Throwable in
 * the view model's UI state through PaymentMethodsUiState.copy.
 */
package app.payment;

import kotlinx.coroutines.flow.MutableStateFlow;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TransactionErrorHandler extends Lambda implements Function1 {

    public final TransactionPaymentMethodViewModel viewModel;

    public TransactionErrorHandler(TransactionPaymentMethodViewModel transactionPaymentMethodViewModel) {
        super(1);
        this.viewModel = transactionPaymentMethodViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        Throwable error = (Throwable) obj;
        // A null message is logged as the text null by string concatenation.
        this.viewModel.logger.info("error beginning transaction: " + error.getMessage());
        MutableStateFlow uiState;
        Object value;
        // Repeats until uiState.compareAndSet accepts a copy built from the value just read. Each try rebuilds
        // from the latest value.
        do {
            uiState = this.viewModel.uiState;
            value = uiState.getValue();
        } while (!uiState.compareAndSet(value, PaymentMethodsUiState.copy((PaymentMethodsUiState) value, null, error, false, null, 13)));
        return Unit.INSTANCE;
    }
}
