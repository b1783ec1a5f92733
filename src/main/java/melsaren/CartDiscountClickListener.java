/*
 * Callback through which a discount row reports the cart-level discount that was tapped.
 */
package melsaren;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount;

public interface CartDiscountClickListener {
    public void onDiscountClick(AppliedDiscount appliedDiscount);
}
