/*
 * Function object that maps a discount to its name, shared through INSTANCE; a null discount
 * throws before the name is read.
 */
package app.ui.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class DiscountNameSelector extends Lambda<CharSequence> implements Function1<Discount, CharSequence> {
    public static final DiscountNameSelector INSTANCE = new DiscountNameSelector();

    public DiscountNameSelector() {
        // Arity 1, matching Function1.
        super(1);
    }

    @Override
    public final CharSequence invoke(Discount discount) {
        Intrinsics.checkNotNullParameter(discount, "discount");
        return discount.getName();
    }
}
