/*
 * Snackbar host slot for the payment methods scaffold: it draws a SnackbarHost bound to the
 * captured state, and skips when its flags masked by 11 equal 2 and the composer is skipping.
 * Because the state is the instance remembered by PaymentMethodsScreen, snackbars shown through
 * that state appear here.
 */
package app.payment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.material3.SnackbarHostKt;
import androidx.compose.material3.SnackbarHostState;
import androidx.compose.runtime.Composer;

/**
 * Snackbar host content, bound to the SnackbarHostState state held by PaymentMethodsScreen.
 */
public final class PaymentStateContent extends Lambda implements Function2 {
    public final SnackbarHostState $state;

    public PaymentStateContent(SnackbarHostState state) {
        super(2);
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            SnackbarHostKt.SnackbarHost(this.$state, null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
