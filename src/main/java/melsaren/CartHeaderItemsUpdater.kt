/*
 * Callback that replaces the cart adapter's item list with the given items and rebuilds the rows;
 * a null list is ignored.
 */
package melsaren

import app.cart2.CartItem
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartHeaderItemsUpdater(private val fragment: NewChargeCartFragment) : (List<CartItem>?) -> Unit {
    override fun invoke(list: List<CartItem>?) {
        if (list == null) return
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            cartItems.clear()
            cartItems.addAll(list)
            refreshItems()
        }
    }
}
