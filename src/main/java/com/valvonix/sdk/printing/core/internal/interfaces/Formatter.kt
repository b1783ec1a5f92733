/*
 * Accumulates printable lines, images and paper cuts into a result of type T, which is exposed
 * through data.
 */
package com.valvonix.sdk.printing.core.internal.interfaces

import android.graphics.Bitmap
import com.valvonix.sdk.printing.core.internal.BlankLineItem
import com.valvonix.sdk.printing.core.internal.LineItem

internal interface Formatter<T> {
    /**
     * A count of zero or less appends nothing; otherwise each iteration adds one BlankLineItem.
     */
    fun appendLine(count: Int = 1) {
        for (index in 0 until count) {
            appendLine(BlankLineItem)
        }
    }

    fun appendLine(lineType: ViewUtils.LineType)
    fun appendLine(lineItem: LineItem)
    fun appendImage(bitmap: Bitmap)
    fun cutPaper()
    val data: T
}
