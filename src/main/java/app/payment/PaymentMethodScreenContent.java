/*
 * Content for the payment-method list destination. On each composition it reads the buttons, the
 * surcharge-warning flag and the error from the collected UI state. It passes them to
 * PaymentMethodsScreen together with fresh callbacks bound to the view model. Error clearing,
 * confirmation clearing, dismissal and selection each get their own action object, while logout
 * and reseller-support navigation come from the caller.
 */
package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.List;

import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.Composer;

public final class PaymentMethodScreenContent extends Lambda implements Function3 {
    public final Function0<Unit> onLogout;
    public final Function0<Unit> onNavigateToResellerSupport;
    /**
     * Change flags of the enclosing screen; selected bits are shifted into the flags given to
     * PaymentMethodsScreen.
     */
    public final int changed;
    /**
     * This is held as a State rather than a plain value, so each invocation reads the newest UI
     * state.
     */
    public final State<PaymentMethodsUiState> state;
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodScreenContent(Function0<Unit> onLogout, Function0<Unit> onNavigateToResellerSupport, int changed, State<PaymentMethodsUiState> state, TransactionPaymentMethodViewModel viewModel) {
        super(3);
        this.onLogout = onLogout;
        this.onNavigateToResellerSupport = onNavigateToResellerSupport;
        this.changed = changed;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object entry, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        Intrinsics.checkNotNullParameter(navBackStackEntry, "it");
        List<PaymentMethodButton> paymentMethods = this.state.getValue().buttons;
        boolean showConfirmation = this.state.getValue().showSurchargeWarningScreen;
        Throwable error = this.state.getValue().error;
        // Selection goes through PaymentMethodSelectionHandler, which sends the pending-adjustment
        // option to the adjustment screen instead of selecting it.
        PaymentMethodsKt.PaymentMethodsScreen(paymentMethods, showConfirmation, error, new ClearErrorAction(this.viewModel), this.onLogout, new ClearSelectionAction(this.viewModel), this.onNavigateToResellerSupport, new DismissSelectionAction(this.viewModel), new PaymentMethodSelectionHandler(this.viewModel), composer, this.changed << 6 & 0xe000 | 0x208 | this.changed << 15 & 0x380000);
        return Unit.INSTANCE;
    }
}
