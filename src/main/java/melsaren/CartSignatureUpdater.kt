/*
 * Callback that stores the given item, or null, as the cart adapter's pending quick item and then
 * rebuilds the rows.
 */
package melsaren

import app.cart2.CartItem
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartSignatureUpdater(private val fragment: NewChargeCartFragment) : (CartItem?) -> Unit {
    override fun invoke(item: CartItem?) {
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            pendingQuickItem = item
            refreshItems()
        }
    }
}
