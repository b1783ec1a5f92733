/*
 * Defines the common shape of an invoice. Subclasses supply the line items, discounts, tax,
 * adjustment, amounts, dates and customer, while note and contact fields go through the
 * constructor. The base class uses the items, tax, adjustment and discounts to decide whether a
 * subtotal is shown and to format it.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

import app.currency.CurrencyUtils

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustment
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentLineItemMode
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentPlacement
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.model.AutomaticAdjustmentUnit
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate
import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

abstract class Invoice(
  open val note: String?,
  open val invoiceEmail: String?,
  open val invoicePhone: String?
) {
  abstract val referenceId: String
  abstract val items: List<Item>
  abstract val discounts: List<AppliedDiscount>
  abstract val tax: AppliedTaxRate?
  abstract val adjustment: Adjustment?
  abstract val promptForTip: Boolean
  abstract val dueAt: ZonedDateTime?
  abstract val amount: Int
  abstract val customer: Customer

  data class Item(
    val id: String,
    val name: String,
    val price: Int,
    @SerializedName("taxable") val isTaxable: Boolean,
    val quantity: Int
  ) {
    /**
     * Line total in the same integer units as price, e.g. quantity 3 at price 250 gives 750.
     */
    fun total(): Int = quantity * price
  }

  data class Adjustment(
    @SerializedName("adjustment_display")
    val adjustmentDisplay: AutomaticAdjustmentLineItemMode = AutomaticAdjustmentLineItemMode.ADDITIONAL_LINE,
    val amount: Int,
    val name: String,
    val placement: AutomaticAdjustmentPlacement,
    val unit: AutomaticAdjustmentUnit,
    val value: Int
  ) {
    fun asTransactionMetadataAdjustment(id: Int): AutomaticAdjustment =
      AutomaticAdjustment(id, name, unit, placement, value, adjustmentDisplay)
  }

  /**
   * A subtotal is needed when tax is set, when an adjustment exists and its display mode reports
   * dual pricing as not enabled, or when any discount applies; a null adjustment makes the middle
   * test null, which does not equal false.
   */
  fun hasSubtotal(): Boolean = tax != null || (adjustment?.adjustmentDisplay?.isDualPricingEnabled() == false) || discounts.isNotEmpty()

  fun subtotalDisplayString(): String {
    // Sums quantity times price over every item only; discounts, tax and adjustment are not added
    // in, and an empty item list gives zero.
    val subtotalValue = items.sumOf { item -> item.quantity * item.price }
    return CurrencyUtils.signedCurrency(subtotalValue)
  }
}
