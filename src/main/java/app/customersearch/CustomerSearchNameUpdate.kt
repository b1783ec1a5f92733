/*
 * Fetches customers for a name on the view model's dispatcher, then swaps them into its shared
 * result list.
 */
package app.customersearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.CustomerSearchNameUpdate(viewModel: CustomerSearchViewModel, customerName: String) {
        val newResults = withContext(viewModel.dispatcher) {
            viewModel.customerService.fetchCustomers(customerName)
        }
        viewModel.customerResults.clear()
        viewModel.customerResults.addAll(newResults)
        // Reset only after the list holds the new results.
        viewModel.searchJob = null
    }
