/*
 * Cart change for modify that installs the given discount list through setDiscounts. The list is
 * stored by reference, so later changes to it reach the cart.
 */
package app.cart;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;

public final class DiscountsSetter extends Lambda<Unit> implements Function1<Cart, Unit> {
    public final List<Discount> discounts;

    public DiscountsSetter(ArrayList<Discount> discounts) {
        super(1);
        this.discounts = discounts;
    }

    @Override
    public Unit invoke(Cart cart) {
        cart.setDiscounts(discounts);
        return Unit.INSTANCE;
    }
}
