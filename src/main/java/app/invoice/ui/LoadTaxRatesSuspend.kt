/*
 * Fetches tax rates and stores them only on success; any other result keeps the current list.
 */
package app.invoice.ui

import app.result.ApiResult

class LoadTaxRatesSuspend(private val viewModel: InvoiceViewModel) {
    suspend operator fun invoke() {
        val result = viewModel.taxRateService.fetchTaxRates()
        if (result !is ApiResult.Success) {
            return
        }
        viewModel.taxRates.value = result.data
    }
}
