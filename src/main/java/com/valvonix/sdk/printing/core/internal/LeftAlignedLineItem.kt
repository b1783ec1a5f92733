package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 */
internal data class LeftAlignedLineItem(
    val key: Text? = null,
    val detail: Text? = null,
    val value: Text? = null,
    val canEllipsize: Boolean = false,
    val declined: Boolean = false) : LineItem()
