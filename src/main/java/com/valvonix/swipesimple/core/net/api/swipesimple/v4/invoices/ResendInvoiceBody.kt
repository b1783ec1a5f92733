/*
 * Pairs an optional email with an optional phone number, and either or both may be null.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

data class ResendInvoiceBody(
    val email: String?,
    val phone: String?,
)
