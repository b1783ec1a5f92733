/*
 * Sends a status change for an invoice and stores the result in statusState. A server error also
 * replaces detailsState.
 */
package app.invoice.detail

import app.result.ApiResult
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceUpdate

internal suspend fun InvoiceDetailsViewModel.updateInvoiceStatusCoroutine(
  invoiceId: String,
  status: InvoiceStatus
) {
  invoiceService.invoiceApi.setInvoiceStatus(
      invoiceId,
      InvoiceUpdate(status.name.lowercase())
  ).also {
    statusState.value = it
  }

  if (getStatusState() is ApiResult.ServerError) {
    setDetailsState(getStatusState())
  }
}
