/*
 * Holds only an invoice's reference identifier as a string, with no other fields.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

data class NewInvoice(
    val referenceId: String,
)
