package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 */
internal data class AmountInputLineItem(val key: Text?) : LineItem()
