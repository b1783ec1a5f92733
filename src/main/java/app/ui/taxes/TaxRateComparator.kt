package app.ui.taxes

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.TaxRateApiModel

/**
 * Orders the merchant's tax rates in their sort order, as the sales tax settings arrange them.
 */
class TaxRateComparator<T> : Comparator<TaxRateApiModel> {
    override fun compare(a: TaxRateApiModel, b: TaxRateApiModel) = a.sortOrder.compareTo(b.sortOrder)
}
