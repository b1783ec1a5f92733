/*
 * Acts as the cleanup result of a disposable effect: when the effect is disposed, it reads the
 * current back stack entry from the held state and reports the matching screen kind to the payment
 * method view model. Nothing happens until dispose runs, and nothing is reported when there is no
 * entry, destination or route.
 */
package app.payment;

import com.valvonix.swipesimple.ui.transaction.payment_method.TransactionPaymentMethodViewModel;

import app.navdrawer.ScreenKind;
import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.State;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.NavDestination;

/** On disposal, hands the screen named by the current back stack entry's route to the view model. */
public final class CurrentScreenSync implements DisposableEffectResult {
    public final TransactionPaymentMethodViewModel viewModel;
    public final State screenState;

    public CurrentScreenSync(TransactionPaymentMethodViewModel transactionPaymentMethodViewModel, State backStackEntryState) {
        this.viewModel = transactionPaymentMethodViewModel;
        this.screenState = backStackEntryState;
    }

    @Override
    public final void dispose() {
        NavBackStackEntry navBackStackEntry = (NavBackStackEntry) this.screenState.getValue();
        NavDestination destination;
        String route = (navBackStackEntry == null || (destination = navBackStackEntry.getDestination()) == null) ? null : destination.getRoute();
        if (route != null) {
            // Enum valueOf needs the route to equal a ScreenKind constant name exactly; any other
            // route throws IllegalArgumentException.
            ScreenKind valueOf = ScreenKind.valueOf(route);
            TransactionPaymentMethodViewModel transactionPaymentMethodViewModel = this.viewModel;
            transactionPaymentMethodViewModel.updateCurrentScreen(valueOf);
        }
    }
}
