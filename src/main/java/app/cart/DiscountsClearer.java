/*
 * Cart change for modify that empties the discount list through setDiscounts. The shared instance
 * can be reused because it holds no state.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Collections;

public final class DiscountsClearer extends Lambda<Unit> implements Function1<Cart, Unit> {
    public static final DiscountsClearer instance = new DiscountsClearer();

    public DiscountsClearer() {
        super(1);
    }

    @Override
    public Unit invoke(Cart cart) {
        cart.setDiscounts(Collections.emptyList());
        return Unit.INSTANCE;
    }
}
