package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 */
internal data class PaddedLineItem(
    val key: Text? = null,
    val value: Text? = null) : LineItem()
