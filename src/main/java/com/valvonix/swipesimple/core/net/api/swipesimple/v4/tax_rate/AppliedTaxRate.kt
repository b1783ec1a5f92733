/*
 * Pairs a tax rate with an integer amount tied to that rate.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate

data class AppliedTaxRate(
    val taxRate: TaxRate,
    val amount: Int,
)
