package com.valvonix.sdk.printing.core.internal

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout

/**
 * INTERNAL.  This class is for internal use only.
 *
 * Indents the first line of a paragraph by width pixels; the following lines are not indented.
 */
internal class LeadingMarginSpan(private val width: Int) : android.text.style.LeadingMarginSpan {
    override fun getLeadingMargin(first: Boolean): Int = if (first) width else 0

    override fun drawLeadingMargin(
        c: Canvas?, p: Paint?, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int,
        text: CharSequence?, start: Int, end: Int, first: Boolean, layout: Layout?
    ) = Unit
}
