package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import java.util.List;

import s0.k3_2;
import androidx.navigation.NavBackStackEntry;

/**
 * Draws the main payment-method destination from the latest state snapshot and wires each user
 * action to the view model.
 */
public final class PaymentMethodScreenContent extends ml.k_2 implements ll.q_2 {
    public final ll.a_2<al.n_2> onLogout;
    public final ll.a_2<al.n_2> onNavigateToResellerSupport;
    public final int changed;
    public final k3_2<PaymentMethodsUiState> state;
    public final TransactionPaymentMethodViewModel viewModel;

    public PaymentMethodScreenContent(ll.a_2<al.n_2> onLogout, ll.a_2<al.n_2> onNavigateToResellerSupport, int changed, k3_2<PaymentMethodsUiState> state, TransactionPaymentMethodViewModel viewModel) {
        super(3);
        this.onLogout = onLogout;
        this.onNavigateToResellerSupport = onNavigateToResellerSupport;
        this.changed = changed;
        this.state = state;
        this.viewModel = viewModel;
    }

    @Override
    public final Object g(Object entry, Object composerArg, Object changedArg) {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) entry;
        s0.j_2 composer = (s0.j_2) composerArg;
        ((Number) changedArg).intValue();
        ml.j_2.f(navBackStackEntry, "it");
        List<PaymentMethodButton> paymentMethods = this.state.getValue().paymentMethods;
        boolean showConfirmation = this.state.getValue().showConfirmation;
        Throwable error = this.state.getValue().error;
        // changed << 6 & 0xe000 moves bits 7–9 of changed to bits 13–15, and changed << 15 &
        // 0x380000 moves bits 4–6 to bits 19–21. Reordering either function's parameters means
        // redoing these masks.
        PaymentMethodsKt.PaymentMethodsScreen(paymentMethods, showConfirmation, error, new ClearErrorAction(this.viewModel), this.onLogout, new ClearSelectionAction(this.viewModel), this.onNavigateToResellerSupport, new DismissSelectionAction(this.viewModel), new PaymentMethodSelectionHandler(this.viewModel), composer, this.changed << 6 & 0xe000 | 0x208 | this.changed << 15 & 0x380000);
        return al.n_2.a;
    }
}
