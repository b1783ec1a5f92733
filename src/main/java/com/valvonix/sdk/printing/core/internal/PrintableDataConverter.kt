package com.valvonix.sdk.printing.core.internal

import com.valvonix.sdk.printing.core.internal.base.BaseLineItemConverter
import com.valvonix.sdk.printing.core.internal.base.BasePrintableDataConverter

/**
 * INTERNAL.  This class is for internal use only.
 *
 * The shared converter, with receipt details converted by BaseLineItemConverter.
 */
internal object PrintableDataConverter :
    com.valvonix.sdk.printing.core.internal.interfaces.PrintableDataConverter by BasePrintableDataConverter(
        BaseLineItemConverter.INSTANCE
    )
