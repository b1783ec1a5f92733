/*
 * Fills the discount form from a loaded Discount. It sets the name, then writes the value into the
 * field for its unit and sets the toggle to match, checked for percent and unchecked for cents.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount

import android.widget.EditText
import android.widget.TextView
import app.currency.CurrencyUtils
import app.model.DiscountType
import app.request.PercentUtils
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.Discount
import com.valvonix.swipesimple.views.Toggle

class DiscountPopulator(
    private val nameView: TextView,
    private val percentText: EditText,
    private val toggle: Toggle,
    private val currencyText: EditText
) : (Discount) -> Unit {
    override fun invoke(discount: Discount) {
        nameView.text = discount.name
        when (discount.unit) {
            DiscountType.PERCENT -> {
                // Dividing by 100 undoes the scaling in currentAmount, so a stored 1250 shows as
                // 12.5.
                percentText.setText(PercentUtils.formatFloatAsPercent((discount.value / 100f)))
                toggle.setChecked(true)
            }
            DiscountType.CENTS -> {
                currencyText.setText(CurrencyUtils.formatCurrencyDollarOnlyNoCommasOrCents(discount.value))
                toggle.setChecked(false)
            }
        }
    }
}
