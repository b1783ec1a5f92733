/*
 * Carries a single status value as a plain string, not as InvoiceStatus.
 */
package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

data class InvoiceUpdate(
    val status: String,
)
