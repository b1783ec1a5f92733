package com.valvonix.sdk.printing.core.error

import com.valvonix.sdk.common.GeneralError

/**
 * The receipt handed to a printer had nothing to print.
 */
class EmptyReceiptError(message: String) : GeneralError(message, 2023)
