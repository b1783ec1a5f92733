package melsaren

import app.cart2.Discount
import com.valvonix.swipesimple.ui.new_charge.cart.NewChargeCartFragment

class CartFooterItemsUpdater(private val fragment: NewChargeCartFragment) : (List<Discount>?) -> Unit {
    override fun invoke(list: List<Discount>?) {
        // A null list keeps the current discounts; only a non-null list replaces them.
        if (list == null) return
        (fragment.binding!!.recyclerView.adapter as CartAdapter).apply {
            discounts.clear()
            discounts.addAll(list)
            refreshItems()
        }
    }
}
