package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 *
 * One line of a receipt. The subclasses are the kinds of line ViewUtils can draw.
 */
internal sealed class LineItem(val title: Text? = null)
