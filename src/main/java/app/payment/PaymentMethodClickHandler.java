/*
 * Zero-argument click action built per button: invoking it forwards that button's payment
 * selection option to the stored selection callback and returns Unit. Both fields are final, so a
 * different button or callback needs a new handler.
 */
package app.payment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;

/** Passes the button's payment selection option to the selection callback. */
public final class PaymentMethodClickHandler extends Lambda implements Function0 {
    public final Function1<PaymentSelectionOption, Unit> $onSelect;
    public final PaymentMethodButton $button;

    public PaymentMethodClickHandler(Function1<? super PaymentSelectionOption, Unit> onSelect, PaymentMethodButton button) {
        super(0);
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
        this.$button = button;
    }

    @Override
    public final Object invoke() {
        $onSelect.invoke(this.$button.paymentSelectionOption);
        return Unit.INSTANCE;
    }
}
