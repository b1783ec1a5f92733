/*
 * Queries the repository with the term wrapped in % signs on the view model's dispatcher, then
 * replaces the contents of the mutable result list with the returned items.
 */
package app.customersearch

import app.item.db.ItemEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.ItemSearchTermUpdate(viewModel: ItemSearchViewModel, searchTerm: String) {
        val newResults = withContext(viewModel.dispatcher) {
            @Suppress("UNCHECKED_CAST")
            (viewModel.repository.findByGroupId("%$searchTerm%") as List<ItemEntity>)
        }
        viewModel.mutableResults.clear()
        viewModel.mutableResults.addAll(newResults)
    }
