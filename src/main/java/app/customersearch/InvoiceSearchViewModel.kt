/*
 * Turns a text-field query flow into paged invoice results. Each distinct query text builds a new
 * pager, and the paged flow is cached in the view model's scope so collectors share it.
 */
package app.customersearch

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn
import app.di.features.InvoiceService
import app.invoice.ui.InvoicePagingSource
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map

class InvoiceSearchViewModel(
    private val invoiceService: InvoiceService,
) : ViewModel() {
    @JvmField
    val mutableSearchQuery = MutableStateFlow(TextFieldValue(""))
    @JvmField
    val searchQuery = mutableSearchQuery

    val searchText = mutableStateOf("")

    @JvmField
    val selectedInvoiceId = mutableStateOf("")

    @JvmField
    val invoices = searchQuery
        .map { it.text }
        .distinctUntilChanged()
        .flatMapLatest { term ->
            Pager(
                config = PagingConfig(pageSize = 48, enablePlaceholders = true),

                pagingSourceFactory = { InvoicePagingSource(emptyList(), invoiceService, listOf(term)) }
            ).flow
        }.cachedIn(viewModelScope)
}
