/*
 * Callback that replaces the cart adapter's discount list with the given discounts and rebuilds
 * the rows.
 */
package melsaren

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartFooterItemsUpdater(private val fragment: NewChargeCartFragment) : (List<AppliedDiscount>?) -> Unit {
    override fun invoke(list: List<AppliedDiscount>?) {
        // A null list leaves the current discounts unchanged instead of clearing them.
        if (list == null) return
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            discounts.clear()
            discounts.addAll(list)
            refreshItems()
        }
    }
}
