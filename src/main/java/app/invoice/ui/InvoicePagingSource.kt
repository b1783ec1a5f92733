package app.invoice.ui

import androidx.paging.PagingSource
import androidx.paging.PagingState
import app.di.features.InvoiceService
import app.result.ApiResult
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceDetails
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.invoices.InvoiceStatus

/**
 * Pages through the invoices with the given statuses (an empty list means all) and search terms.
 * Pages are 1-based; an empty page ends paging.
 */
class InvoicePagingSource @JvmOverloads constructor(
  private val statuses: List<InvoiceStatus>,
  private val invoiceService: InvoiceService,
  private val searchTerms: List<String> = emptyList(),
) : PagingSource<Int, InvoiceDetails>() {

  override suspend fun load(params: LoadParams<Int>): LoadResult<Int, InvoiceDetails> {
    val page = params.key ?: 1
    // The service passes its last two arguments on as the page number and the page size.
    return when (val result = invoiceService.getDefaultInvoices(statuses, searchTerms, page, params.loadSize)) {
      is ApiResult.Success -> LoadResult.Page(
        result.data,
        if (page == 1) null else page - 1,
        if (result.data.isEmpty()) null else page + 1,
      )
      else -> LoadResult.Error(Exception(result.toString()))
    }
  }

  override fun getRefreshKey(state: PagingState<Int, InvoiceDetails>): Int? {
    val anchorPosition = state.anchorPosition ?: return null
    val anchorPage = state.closestPageToPosition(anchorPosition) ?: return null
    return anchorPage.prevKey?.plus(1) ?: anchorPage.nextKey?.minus(1)
  }
}
