/*
 * Keeps the discount form's amount input in step with the unit toggle. A checked toggle means
 * percent, matching currentUnit in DiscountFormActivity, so only the matching input layout stays
 * visible.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.valvonix.swipesimple.R
import com.valvonix.swipesimple.views.Toggle.ToggleListener
import com.google.android.material.textfield.TextInputLayout

class UnitToggleListener(
    private val percentLayout: TextInputLayout,
    private val currencyLayout: TextInputLayout,
    private val currencyText: EditText,
    private val activity: DiscountFormActivity,
    private val percentText: EditText,
) : ToggleListener {
    // Shows the field for the selected unit and resets the hidden one
    override fun onCheckedChanged(isChecked: Boolean) {
        val text: CharSequence
        val view: TextView
        if (isChecked) {
            percentLayout.visibility = View.VISIBLE
            currencyLayout.visibility = View.GONE
            // The percent side is selected, so the hidden currency field is the one that gets
            // reset.
            text = activity.getText(R.string.initial_dollar_amount)
            view = currencyText
        } else {
            percentLayout.visibility = View.GONE
            currencyLayout.visibility = View.VISIBLE
            text = activity.getString(R.string.initial_percentage_amount)
            view = percentText
        }
        // Because the hidden field is reset, switching back later starts from the initial amount
        // rather than from the last value typed.
        view.setText(text)
    }
}
