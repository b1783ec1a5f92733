package app.payment;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import o0.w9_2;
import o0.z9_2;
import s0.Composer;

/**
 * Snackbar host content, bound to the z9_2 state held by PaymentMethodsScreen.
 */
public final class PaymentStateContent extends Lambda implements Function2 {
    public final z9_2 $state;

    public PaymentStateContent(z9_2 state) {
        super(2);
        this.$state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Mask 11 tests the single parameter slot plus bit 0; 2 is its false-result code.
        if ((((Number) obj2).intValue() & 11) == 2 && composer.t()) {
            composer.y();
        } else {
            w9_2.b(this.$state, null, null, composer, 6, 6);
        }
        return Unit.INSTANCE;
    }
}
