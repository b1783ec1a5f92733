package com.valvonix.sdk.printing.core.enums

import com.valvonix.sdk.printing.core.Amount

/**
 * Defines an amount breakdown.
 */
sealed class AmountBreakdown(
) {

    /**
     * Subtotal amount.
     */
    data class Subtotal(val amount: Amount) : AmountBreakdown()

    /**
     * Amount authorized.
     */
    data class Authorization(val amount: Amount) : AmountBreakdown()

    /**
     * Tip amount.
     */
    data class Tip(val amount: Amount) : AmountBreakdown()

    /**
     * Taxes.
     */
    data class Tax(val amount: Amount) : AmountBreakdown()

    /**
     * Other amounts.
     *
     * @param label A label describing the amount.
     * @param amount The amount.
     */
    data class AdditionalAmount(val amount: Amount,val label : String) : AmountBreakdown()
}
