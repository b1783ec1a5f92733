/*
 * Restart callback for PaymentMethodButtons: when its recompose scope is invalidated, the runtime
 * calls it with a composer and it re-runs PaymentMethodButtons with the same list and selection
 * callback captured at the first call.
 */
package app.payment;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/** Recomposes the payment method buttons when their scope restarts. */
public final class PaymentMethodListContent extends Lambda implements Function2 {
    public final List<PaymentMethodButton> $buttons;
    public final int $changedFlags;
    public final Function1<PaymentSelectionOption, Unit> $onSelect;

    public PaymentMethodListContent(List<PaymentMethodButton> list, Function1<? super PaymentSelectionOption, Unit> onSelect, int i) {
        super(2);
        this.$buttons = list;
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
        this.$changedFlags = i;
    }


    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 1 is set on the stored flags and the result passed through updateChangedFlags before
        // reuse; the incoming second argument is read and ignored.
        int i = RecomposeScopeImplKt.updateChangedFlags(this.$changedFlags | 1);
        PaymentMethodsKt.PaymentMethodButtons(this.$buttons, this.$onSelect, (Composer) obj, i);
        return Unit.INSTANCE;
    }
}
