package com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices

/**
 * Wraps an invoice so that it is serialized under a root property of "invoice"
 */
data class InvoiceWrapper(
    val invoice: InvoiceCreate,
)
