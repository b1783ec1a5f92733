package app.newcharge;

import app.cart.AdjustmentSnapshot;
import ll.l_2;
import ml.j_2;
import ml.k_2;

/**
 * True only when the item count is above zero, so zero gives false.
 */
public final class CartHasItemsCheck extends k_2 implements l_2 {
    public static final CartHasItemsCheck instance = new CartHasItemsCheck();

    public CartHasItemsCheck() {
        super(1);
    }

    @Override
    public final Object i(Object o) {
        AdjustmentSnapshot adjustmentSnapshot = (AdjustmentSnapshot) o;
        j_2.f(adjustmentSnapshot, "cartSummary");
        return Boolean.valueOf(adjustmentSnapshot.cartItemSummary.count > 0);
    }
}
