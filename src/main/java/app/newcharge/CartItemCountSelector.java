package app.newcharge;

import app.cart.AdjustmentSnapshot;
import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * Exposes the cart item count as an Integer. A null summary is rejected.
 */
public final class CartItemCountSelector extends k_2 implements l_2 {
    public static final CartItemCountSelector instance = new CartItemCountSelector();

    public CartItemCountSelector() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        j_2.f(adjustmentSnapshot, "cartSummary");
        return Integer.valueOf(adjustmentSnapshot.cartItemSummary.count);
    }
}
