package alrilia

import app.result.ApiResult
import com.valvonix.swipesimple.core.net.api.swipesimple.v4.customer.Customer
import androidx.paging.PagingSource
import androidx.paging.PagingState

class CustomerPagingSource(
  val repository: CustomerRepository
) : PagingSource<Int, Customer>() {

  override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Customer> {
    return try {
      // A null key means the first load; pages are 1-based.
      val page = params.key ?: 1
      // Every page has the customer list Pager's page size, also on the first load, whose loadSize
      // is three pages: a larger first page would overlap the pages after it.
      val perPage = 20
      when (val result = repository.fetchPage(page, perPage)) {
        is ApiResult.Success -> {
          val customerList = result.data
          // Page 1 has no previous key, and an empty page ends paging.
          PagingSource.LoadResult.Page(
            customerList,
            if (page == 1) null else page - 1,
            if (customerList.isEmpty()) null else page + 1
          )
        }
        else -> PagingSource.LoadResult.Error(Exception(result.toString()))
      }
    } catch (e: Exception) {
      PagingSource.LoadResult.Error(e)
    }
  }

  override fun getRefreshKey(state: PagingState<Int, Customer>): Int? {
    val anchorPosition = state.anchorPosition ?: 1
    // The key of the page closest to the anchor, taken from its neighbours' keys; 1 if none.
    return state.closestPageToPosition(anchorPosition)?.let { it.prevKey?.plus(1) ?: it.nextKey?.minus(1) } ?: 1
  }
}
