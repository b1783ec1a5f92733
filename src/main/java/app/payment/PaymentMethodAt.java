package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/** Reads the button at the given index and yields no value for it. */
public final class PaymentMethodAt extends Lambda implements Function1 {
    public final List $buttons;

    public PaymentMethodAt(List list) {
        super(1);
        this.$buttons = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // An index outside the list throws from get; otherwise the result is always null.
        int index = ((Number) obj).intValue();
        this.$buttons.get(index);
        return null;
    }
}
