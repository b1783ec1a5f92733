package com.valvonix.sdk.printing.core.internal

/**
 * INTERNAL.  This class is for internal use only.
 */
internal data class SignatureInputLineItem(val cardholderName: Text?) : LineItem()
