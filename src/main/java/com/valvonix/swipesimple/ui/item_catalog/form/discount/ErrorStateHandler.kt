/*
 * Switches the discount screen between a loading panel and the form for each view state. A Search
 * state puts its text in the loading message and hides the form, and every other state hides the
 * panel and shows the form.
 */
package com.valvonix.swipesimple.ui.item_catalog.form.discount

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import itemcatalog.ItemCatalogAction

class ErrorStateHandler(
    private val messageView: TextView,
    private val loadingLayout: ConstraintLayout,
    private val formLayout: ConstraintLayout,
) : (ItemCatalogAction) -> Unit {
    override fun invoke(state: ItemCatalogAction) {
        if (state is ItemCatalogAction.Search) {
            val text = state.text
            messageView.text = text
            loadingLayout.visibility = View.VISIBLE
            formLayout.visibility = View.GONE
        } else {
            loadingLayout.visibility = View.GONE
            formLayout.visibility = View.VISIBLE
        }
    }
}
