/*
 * Callback that sets the cart adapter's sales tax amount and rebuilds the rows.
 */
package melsaren

import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartTaxAmountUpdater(private val fragment: NewChargeCartFragment) : (Int) -> Unit {
    override fun invoke(taxAmount: Int) {
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            // Zero or less becomes null, so 0 gives null while 150 stays 150.
            salesTaxAmount = taxAmount.takeIf { it > 0 }
            refreshItems()
        }
    }
}
