package com.valvonix.sdk.core.internal.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

internal object DeviceUtils {

    /**
     * Hides the soft keyboard from the window the view is attached to. A null view does nothing.
     */
    fun hideKeyboard(view: View?) {
        val target = view ?: return
        val inputMethodManager = target.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(target.windowToken, 0)
    }
}
