/*
 * Builds the lazy column's content: it registers as many items as the button list has entries,
 * each drawn by a PaymentMethodItem wrapped in a tracked composable lambda. The same list object
 * and selection callback are handed to every item.
 */
package app.payment;

import kotlin.jvm.functions.Function4;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

/** Adds one item per payment method button to the lazy column. */
public final class PaymentMethodListScope extends Lambda implements Function1 {
    public final List<PaymentMethodButton> $buttons;
    public final int $changedFlags;
    public final Function1<PaymentSelectionOption, Unit> $onSelect;

    public PaymentMethodListScope(List<PaymentMethodButton> list, Function1<? super PaymentSelectionOption, Unit> onSelect, int i) {
        super(1);
        this.$buttons = list;
        this.$onSelect = (Function1<PaymentSelectionOption, Unit>) onSelect;
        this.$changedFlags = i;
    }

    @Override
    public final Object invoke(Object obj) {
        LazyListScope listScope = (LazyListScope) obj;
        Intrinsics.checkNotNullParameter(listScope, "$this$LazyColumn");
        List<PaymentMethodButton> list = this.$buttons;
        PaymentMethodAt paymentMethodAt = new PaymentMethodAt(list);
        PaymentMethodItem paymentMethodItem = new PaymentMethodItem(list, $onSelect, $changedFlags);
        // No key is given, so items are identified by position; PaymentMethodAt serves as the
        // content type and returns null for every index, so all items share one type.
        listScope.items(list.size(), null, paymentMethodAt, (Function4) new ComposableLambdaImpl(-632812321, true, paymentMethodItem));
        return Unit.INSTANCE;
    }
}
