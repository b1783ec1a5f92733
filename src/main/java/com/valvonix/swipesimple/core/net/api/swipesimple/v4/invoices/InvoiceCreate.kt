/*
 * Concrete Invoice holding every field as a constructor property plus a merchant account id; note,
 * email and phone are overridden and also forwarded to the base constructor.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate
import com.google.gson.annotations.SerializedName

import java.time.ZonedDateTime

data class InvoiceCreate(
  override val amount: Int,
  override val dueAt: ZonedDateTime?,
  override val referenceId: String,
  override val items: List<Invoice.Item>,
  override val discounts: List<AppliedDiscount>,
  override val tax: AppliedTaxRate?,
  override val adjustment: Invoice.Adjustment?,
  override val promptForTip: Boolean,
  @SerializedName("description") override val note: String?,
  @SerializedName("email") override val invoiceEmail: String?,
  @SerializedName("phone") override val invoicePhone: String?,
  override val customer: Customer,
  val merchantAccountId: String
) : Invoice(note, invoiceEmail, invoicePhone)
