/*
 * App-level tax rate whose display string shows the name followed by the rate formatted as a
 * percent.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate

import app.request.PercentUtils

data class TaxRate(
    val id: String,
    val rate: Float,
    val name: String
) {
    fun displayString(): String {
        return "$name (${PercentUtils.formatFloatAsPercent(rate)})"
    }
}
