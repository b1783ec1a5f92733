package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

import com.valvonix.swipesimple.core.net.api.swipesimple.v4.discount.AppliedDiscount
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.tax_rate.AppliedTaxRate
import com.google.gson.annotations.SerializedName
import java.time.ZonedDateTime

/**
 * Invoice received from the API, with server-side id, status and timestamps. The note and contact
 * fields are also passed to the Invoice constructor. The JSON keys "description", "email" and
 * "phone" map onto differently named properties.
 */
data class InvoiceDetails(
    /**
     * The total invoice amount
     */
    override val amount: Int,

    /**
     * The date when the invoice is due
     */
    override val dueAt: ZonedDateTime?,

    /**
     * An identifier for the invoice.
     */
    override val referenceId: String,

    /**
     * An array of item objects
     */
    override val items: List<Invoice.Item>,

    /**
     * An array of discount objects that will be applied to the invoice.
     */
    override val discounts: List<AppliedDiscount>,

    /**
     * A tax rate object that will be applied to the invoice.
     */
    override val tax: AppliedTaxRate?,

    /**
     * An adjustment to the total of the invoice.
     */
    override val adjustment: Invoice.Adjustment?,

    /**
     * Set to true to prompt customers for additional tips
     */
    override val promptForTip: Boolean,

    /**
     * A description for the invoice.
     */
    @SerializedName("description") override val note: String?,

    /**
     * An email where the customer will be notified of the invoice.
     */
    @SerializedName("email") override val invoiceEmail: String?,

    /**
     * A phone number where the customer will be texted the invoice.
     */
    @SerializedName("phone") override val invoicePhone: String?,

    override val customer: Customer,

    val updatedAt: ZonedDateTime,

    val id: String,

    val status: InvoiceStatus,

    /** The datetime when the invoice was created */
    val createdAt: ZonedDateTime,
) : Invoice(
    note = note,
    invoiceEmail = invoiceEmail,
    invoicePhone = invoicePhone,
) {
    /**
     * True only for PAST_DUE, UNDELIVERED and UNPAID. Every other status, including any added to
     * InvoiceStatus later, returns false.
     */
    fun isVoidableOrPayable(): Boolean {
        return status == InvoiceStatus.PAST_DUE || status == InvoiceStatus.UNDELIVERED || status == InvoiceStatus.UNPAID
    }
}
