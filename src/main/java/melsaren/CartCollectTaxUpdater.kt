/*
 * Callback that copies the collect-tax flag into the cart adapter and rebuilds its rows; the
 * fragment's binding must exist when it is called.
 */
package melsaren

import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartCollectTaxUpdater(private val fragment: NewChargeCartFragment) : (Boolean) -> Unit {
    override fun invoke(isCollectTaxEnabled: Boolean) {
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            pricesIncludeTax = isCollectTaxEnabled
            refreshItems()
        }
    }
}
