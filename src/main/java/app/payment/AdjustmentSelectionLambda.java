/*
 * Zero-argument click handler for one adjustment button. Invoking it reads the option from the
 * stored button and passes it to the selection callback, then returns Unit.
 */
package app.payment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class AdjustmentSelectionLambda extends Lambda implements Function0 {

    public final Function1<PaymentSelectionOption, Unit> onSelection;

    public final PaymentMethodButton button;

    public AdjustmentSelectionLambda(Function1<? super PaymentSelectionOption, Unit> function1, PaymentMethodButton button) {
        super(0);
        this.onSelection = (Function1<PaymentSelectionOption, Unit>) function1;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        // The option is read from the button captured at construction, so a remembered handler
        // always reports the option of the button it was built for.
        PaymentSelectionOption option = this.button.paymentSelectionOption;
        this.onSelection.invoke(option);
        return Unit.INSTANCE;
    }
}
