package raldavik

import androidx.recyclerview.widget.RecyclerView
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel
import java.util.Collections

/**
 * List adapter of tax rates whose rows can be dragged into a new order. A finished drag hands
 * the new order to [saveTaxRateOrder].
 */
abstract class ReorderableAdapter(items: List<TaxRateApiModel>?) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    var items: List<TaxRateApiModel> = items ?: emptyList()

    override fun getItemCount(): Int = items.size

    /**
     * Moves one row while it is dragged; the order is saved only when the drag ends.
     */
    fun moveItem(from: Int, to: Int) {
        val reordered = items.toMutableList()
        if (from < to) {
            for (i in from until to) {
                Collections.swap(reordered, i, i + 1)
            }
        } else {
            for (i in from downTo to + 1) {
                Collections.swap(reordered, i, i - 1)
            }
        }
        items = reordered
        notifyItemMoved(from, to)
    }

    abstract fun saveTaxRateOrder()
}
