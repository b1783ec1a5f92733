/*
 * Cart change that Cart.updateQuickItemCount passes to modify: it sets the clone's pending
 * quick-item amount so the subtotal limit can be checked.
 */
package app.cart;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class QuickItemCountSetter extends Lambda<Unit> implements Function1<Cart, Unit> {
    public final int quickItemCount;

    public QuickItemCountSetter(int quickItemCount) {
        super(1);
        this.quickItemCount = quickItemCount;
    }

    @Override
    public Unit invoke(Cart cart) {
        cart.setQuickItemCount(quickItemCount);
        return Unit.INSTANCE;
    }
}
