package app.customersearch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

internal suspend fun CoroutineScope.ItemSearchTermUpdate(viewModel: ItemSearchViewModel, searchTerm: String) {
        val newResults = withContext(viewModel.dispatcher) {
            // Wraps the term on both sides, e.g. "ab" becomes "%ab%".
            viewModel.repository.search("%$searchTerm%")
        }
        // Old results stay visible until the new list arrives.
        viewModel.mutableResults.clear()
        viewModel.mutableResults.addAll(newResults)
    }
