/*
 * Callback for a discount the user picks from the list.
 */
package app.ui.newcharge;

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount;

public interface DiscountClickListener {

    void onDiscountClick(Discount discount);
}
